/*
 * Collects server endpoint paths as string constants, each a relative path with no host. Because
 * they are const vals, they can be passed straight into Retrofit annotations such as @GET and
 * @POST, and ApiService uses them that way. Paths that hold braces, like {platform}, {env},
 * {deptId} and {id}, are templates. A matching @Path parameter must supply each placeholder, or
 * Retrofit rejects the method when it builds the service. Paths without braces are sent as
 * written.
 */
package com.draneria.doctor.mine.api

object Api {
    //获取用户信息
    const val doctorInfo = "/user/doctor/authInfo"

    //版本更新
    const val checkVersion = "/system/p/version/latest/{platform}/{env}"

    //获取职称列表
    const val positionList = "/system/m/dictionary/group"

    //获取擅长疾病(字段)
    const val fieldList = "/hospital/doctor/org/dept/linkDisease/{deptId}"

    //获取辖区对应医院列表
    const val hospitalList = "/hospital/doctor/hospital-shop/getApiHospitalList"

    //获取科室内容
    const val deptList = "/hospital/doctor/org/dept/list"

    //添加签名
    const val addAutograph = "/hospital/doctor/autograph/addOrUpdate"

    //判断是否签名
    const val isSign = "/hospital/doctor/autograph/hasAutograph"

    //判断是否实名身份认证和医生资质认证
    const val isAuth = "/hospital/fdd/auth/authCertApply"

    //更新医生信息
    const val addDoctorInfo = "/hospital/doctor/doctorinfo/addDoctorInfo"

    //批量添加排班
    const val addBatchSchedule = "/hospital/doctor/schedule/addBatchSchedule"

    //历史排班
    const val schedulingWeek = "/hospital/doctor/schedule/listWeek"

    //服务帮助
    const val helpList = "/cms/doctor/know/listHelp"

    //获取专科排班
    const val listMonth = "/hospital/doctor/schedule/listMonth"

    //订单
    const val order = "/user/doctor/fund/record/detail"

    //处方费医生是否可提现
    const val drugsOrder = "/user/doctor/fund/record/drugsDetail"

    //账单列表
    const val orderDetail = "/user/doctor/fund/record/orderDetails"

    //总收入
    const val incomeDetail = "/user/doctor/fund/record/myIncome"

    //获取用户配置的快捷回复语
    const val quickList = "/user/doctor/quick/list"

    //删除快捷回复语
    const val deleteQuick = "/user/doctor/quick/delete/{id}"

    //编辑快捷回复语
    const val editQuick = "/user/doctor/quick/edit"

    //添加快捷回复语
    const val addQuick = "/user/doctor/quick/add"

    //用户管理配置内容分类-列表
    const val cateList = "/user/doctor/quick/cateList"

    //添加用户管理配置内容分类
    const val addCate = "/user/doctor/quick/addCate"

    //编辑用户管理配置内容分类
    const val editCate = "/user/doctor/quick/editCate"

    //删除用户管理配置内容分类
    const val deleteCate = "/user/doctor/quick/deleteCate/{id}"

    //用户管理配置内容分类-排序
    const val updateCateSort = "/user/doctor/quick/updateCateSort"

    //查询银行卡信息
    const val cardInfo = "/user/doctor/bank/card/info"

    //添加或修改银行卡信息
    const val updateCardInfo = "/user/doctor/bank/card/addOrUpdate"

    //查询实名和资质状态
    const val authInfo = "/user/doctor/auth/info"

    //修改/提交实名和资质状态
    const val updateAuth = "/user/doctor/auth/update"

    //提交实名认证信息
    const val submitAuth = "/hospital/fdd/auth/realNameAuth"

    //修改个人信息接口
    const val editDoctorInfo = "/user/doctor/editAuth"

    //未读消息
    const val unRead = "/user/doctor/message/count"

    //获取消息列表
    const val messageList = "/user/doctor/message/list"

    //修改消息状态为已读
    const val messageStatus = "/user/doctor/message/info/{id}"

    //获取评价列表
    const val evaluation = "/user/doctor/comment/pageList"

    //我的医生回复
    const val addReply = "/user/doctor/comment/addReply"

    //验证身份证
    const val verify = "/system/i/tencent/idcard/verify"

    //编辑价格
    const val editPrice = "/hospital/doctor/doctorinfo/editDoctorPrice"

    //获取诊断服务
    const val getPrice = "/hospital/doctor/doctorinfo/getDoctorPrice"
}
