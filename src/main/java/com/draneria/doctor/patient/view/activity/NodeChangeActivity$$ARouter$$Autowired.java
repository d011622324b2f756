/*
 * Copies the optional "content" string extra from the launching intent into
 * NodeChangeActivity.content when ARouter injects the activity. Without extras or that key, the
 * field keeps its current value, which is empty by default.
 */
package com.draneria.doctor.patient.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the "content" extra into NodeChangeActivity.
 */
public class NodeChangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NodeChangeActivity substitute = (NodeChangeActivity)target;
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
  }
}
