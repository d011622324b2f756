/*
 * Fills SelectAreaActivity's areaService field with an AreaService looked up through ARouter when
 * inject is called; the cast means the target must be that activity.
 */
package com.draneria.doctor.mine.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lannevan.home_export.service.AreaService;

public class SelectAreaActivity$$ARouter$$Autowired  implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectAreaActivity substitute = (SelectAreaActivity)target;
    substitute.areaService = ARouter.getInstance().navigation(AreaService.class);
  }
}
