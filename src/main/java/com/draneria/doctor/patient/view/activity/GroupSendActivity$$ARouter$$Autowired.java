/*
 * Copies the optional "msgId" string extra from the launching intent into GroupSendActivity.msgId
 * when ARouter injects the activity. If the intent has no extras or lacks that key, the field
 * keeps its current value, which is empty by default.
 */
package com.draneria.doctor.patient.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the "msgId" extra into GroupSendActivity.
 */
public class GroupSendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupSendActivity substitute = (GroupSendActivity)target;
    substitute.msgId = substitute.getIntent().getExtras() == null ? substitute.msgId : substitute.getIntent().getExtras().getString("msgId", substitute.msgId);
  }
}
