/*
 * Renders a recipe card message in the chat list. The constructor caches the card's text views,
 * and layoutVariableViews fills them from a CustomRecipeMessageBean. The detail view opens another
 * screen through an implicit intent that carries the message id.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomRecipeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CustomRecipeMessageHolder extends MessageContentHolder {

    private TextView tvDiagnosisValue;
    private TextView tvNameValue;
    private TextView tvDetail;

    public CustomRecipeMessageHolder(View itemView) {
        super(itemView);
        tvDiagnosisValue = itemView.findViewById(R.id.tvDiagnosisValue);
        tvNameValue = itemView.findViewById(R.id.tvNameValue);
        tvDetail = itemView.findViewById(R.id.tvDetail);
        isCardInfo = true;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.recipe_custom_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        String name = "";
        String diagnosis = "";
        String id = "";
        // Any other bean type keeps the defaults, so the card shows empty text and a click sends
        // an empty id.
        if (msg instanceof CustomRecipeMessageBean) {
            CustomRecipeMessageBean bean = (CustomRecipeMessageBean) msg;
            id = bean.getId();
            name = bean.getName();
            diagnosis = bean.getDiagnosis();
        }
        tvDiagnosisValue.setText(diagnosis);
        tvNameValue.setText(name);

        final String finalLink = id;
        // The listener is replaced on every bind, so a recycled holder always opens the id of the
        // message it currently shows.
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("com.draneria.doctor.view.activity.RecipeCardInfoActivity");
                // Needed when the context from getAppContext is not an Activity, since starting an
                // activity from such a context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", finalLink);
                TUIChatService.getAppContext().startActivity(intent);
            }
        });
    }
}
