/*
 * Collects the relative endpoint paths of the doctor-side HTTP API as compile-time string
 * constants, under service prefixes such as /hospital, /cms, /shopstore, /system and /user.
 * ApiHome passes them directly into Retrofit method annotations. Brace segments such as {id},
 * {prId}, {pid} and {skuId} are placeholders that Retrofit fills from parameters annotated with
 * @Path of exactly the same name. Because every path starts with a slash, Retrofit resolves it
 * against the host of the base URL and drops any path the base URL carries.
 */
package com.draneria.doctor.home.api

object Api {
    //进行中图文问诊列表
    const val orderList = "/hospital/doctor/con/order/getDocConOrderList"

    //录音报告图片上传
    const val moreOssUrl = "/system/m/ct/oss/upload-batch"

    //单个文件地址
    const val ossUrl = "/system/m/ct/oss/upload"

    //查询患者处方电子签名状态
    const val isSignName = "/hospital/doctor/pres/getCheckStatus/{id}"

    //分类接口
    const val articleListCate = "/cms/doctor/know/listCate"

    //我的文章
    const val mineArticle = "/cms/doctor/know/pageList"

    //发布文章
    const val publishArticle = "/cms/doctor/know/add"

    //文章详情
    const val articleInfo = "/cms/doctor/know/info/{id}"

    //编辑修改文章
    const val editArticle = "/cms/doctor/know/edit"

    //删除文章
    const val deleteArticle = "/cms/doctor/know/delete/{id}"

    //问诊卡片信息
    const val cardInfo = "/hospital/doctor/con/order/getApiChatConCardInfo"

    //增加聊天室
    const val addRoom = "/hospital/doctor/con/order/addRoom"

    //推荐文章
    const val recommend = "/cms/doctor/know/listCase"

    //问答信息之患者的信息
    const val checkConOrder = "/hospital/doctor/con/order/checkConOrder"

    //结束问诊
    const val endOrder = "/hospital/doctor/con/order/endConOrder"

    //获取签名和id
    const val getUsersig = "/system/m/tim/getUsersig"

    //聊天室状态
    const val getImState = "/hospital/doctor/con/order/getConOrderStatus/{id}"

    const val getApiConCardDetail = "/hospital/doctor/con/order/getApiConCardDetail"

    //患者图文问诊 记录
    const val patientRecord = "/hospital/doctor/con/order/getPatientConRecord"

    //处方记录详情
    const val recordRecipe = "/hospital/doctor/pres/presRecordInfo/{id}"

    //签名审核
    const val signAudit = "/hospital/fdd/auth/extSign/{prId}"

    //处方记录
    const val recordList = "/hospital/doctor/pres/presRecord"

    //模板列表
    const val templateList = "/hospital/doctor/pres/template/list"

    //生成处方
    const val recipe = "/hospital/doctor/pres/add"

    //编辑处方
    const val changeRecipe = "/hospital/doctor/pres/update"

    //获取处方预览详情
    const val recipeCardInfo = "/hospital/doctor/pres/info/{id}"

    //处方预览详情1
    const val recipeInfo = "/hospital/doctor/pres/info/{id}"

    //模板详情
    const val templateDetail = "/hospital/doctor/pres/template/info/{id}"

    //生成PDF文件
    const val autoSign = "/hospital/fdd/auth/autoSign/{prId}"

    //获取PDF查看
    const val getPdfViewUr = "/hospital/fdd/auth/getPdfViewUrl/{prId}"

    //查询审方状态
    const val isSign = "/cms/doctor/meeting/isCheck/{id}"

    //直接开处方
    const val addTemplate = "/hospital/doctor/pres/template/add"

    //取消自動簽約
    const val cancelAutoSignUrl = "/hospital/fdd/auth/getCancelAutoSignUrl"

    //發起自動簽約url
    const val autoSignUrl = "/hospital/fdd/auth/getAutoSignUrl"

    //更新患者标签
    const val updateGroup = "/hospital/doctor/group/updatePatientGroup"

    //修改患者备注
    const val changePatientNode = "/hospital/doctor/patient/updateRemark"

    //新增病例
    const val addSolicitation = "/cms/doctor/case/add"

    //药品列表
    const val drugsList = "/shopstore/api/doctor/drugs/spu-list"

    //药材详情
    const val drugDetail = "/shopstore/api/doctor/drugs/spu-usage/{id}"

    //立即签约
    const val doctorAuth = "/hospital/fdd/auth/pharRealNameAuth"

    //搜索药材列表
    const val skuList = "/shopstore/api/doctor/drugs/pres/sku-list"

    //疾病分类
    const val diseaseList = "/hospital/doctor/db/disease/listCate"

    //疾病搜索
    const val  diseaseDetailList = "/hospital/doctor/db/disease/pageList"
    //病例列表
    const val  docList = "/cms/doctor/case/docList"
    //推荐末医生卡券
    const val  doctorCard = "/shopstore/doctor/userGift/doctor/card"
    const val  drugSpuDetail = "/shopstore/api/doctor/drugs/spu-detail/{skuId}"
    /**
     * Returns first-level drug categories and takes no parameters; the next constant,
     * drugTypeDetail, takes a {pid} path segment instead.
     */
    const val drugTypes = "/shopstore/doctor/drugs/category/firstList"
    const val drugTypeDetail = "/shopstore/doctor/drugs/category/list-pid/{pid}"
    /**
     * This path lives under /drugs/pres/, while drugsCommonList below is the same sku-used-list
     * without the pres segment. The two are separate endpoints.
     */
    const val skuCommonList = "/shopstore/api/doctor/drugs/pres/sku-used-list"
    /**
     * Together with the next three constants, this covers the used-SKU list: add, update, read,
     * and delete of one entry by {id}.
     */
    const val addCommonDrug = "/shopstore/api/doctor/drugs/add-used-sku"
    const val changeCommonDrug = "/shopstore/api/doctor/drugs/update-used-sku"
    const val drugsCommonList = "/shopstore/api/doctor/drugs/sku-used-list"
    const val deleteDrug = "/shopstore/api/doctor/drugs/delete-used-sku/{id}"
    /**
     * Deletes one prescription template by {id}; ApiHome.deleteTemplate sends it as a POST and
     * expects a BaseEntity result.
     */
    const val deleteTemplate = "/hospital/doctor/pres/template/delete/{id}"
    const val addSystemTemplate = "/hospital/doctor/pres/template/addSysTemp"
    //问诊消息列表
    const val  doctorMsgList = "/hospital/doctor/con/order/getDocConIndexOrderList"
    const val  sendPresImMsg = "/hospital/doctor/pres/sendPresImMsg/{prId}"
    const val  inviteList = "/user/doctor/invite/list"
    //部门列表
    const val deptList = "/hospital/doctor/org/dept/list"
    //修改群发送状态
    const val updateSendStatus = "/hospital/doctor/pres/updateSendStatus"
    /**
     * These three sit under /cms/doctor/know alongside the article endpoints; intro, further down,
     * is another path in the same group.
     */
    const val listIntroCate = "/cms/doctor/know/listIntroCate"
    const val pageListIntro = "/cms/doctor/know/pageListIntro"
    const val listGuide = "/cms/doctor/know/listGuide"
    /**
     * Maps an order {id} to its prescription id, as ApiHome.getRecipeId uses it.
     */
    const val recipeId = "/hospital/doctor/pres/getPrIdByOrderId/{id}"
    /**
     * This and the next four constants cover meetings. isSign reads isCheck/{id}, while sign posts
     * to check/{id}; the two paths differ only by that prefix.
     */
    const val meetingList = "/cms/doctor/meeting/docList"
    const val meetingDetail = "/cms/doctor/meeting/detail"
    const val meetingRecord = "/cms/doctor/meeting/record"
    const val solicitationDetail = "/cms/doctor/case/info/{id}"
    const val sign = "/cms/doctor/meeting/check/{id}"
    //问卷
    const val listQuestion = "/cms/doctor/survey/listQuestion"
    /**
     * isFinished answers whether the survey was already completed, and finish is posted a JSON
     * QuestionDetailEntity body by ApiHome.addQuestion.
     */
    const val isAddQuestion = "/cms/doctor/survey/isFinished"
    const val addQuestion = "/cms/doctor/survey/finish"
    const val questionOption = "/cms/doctor/survey/listMyOption"
    const val intro = "/cms/doctor/know/listIntro"
    const val chatRecipe = "/hospital/doctor/pres/chatInfo/{id}"
    /**
     * These form the prescription audit group: a list, a check action, and checkInfo/{id}.
     * checkInfo/{id} is read as an AuditRecipeInfoEntity, the same type used for recordRecipe.
     */
    const val auditList = "/hospital/doctor/pres/checkList"
    const val auditCheck = "/hospital/doctor/pres/check"
    const val auditRecipe = "/hospital/doctor/pres/checkInfo/{id}"
    const val updateTemplate = "/hospital/doctor/pres/template/update"
    /**
     * Takes a {prId} segment; ApiHome.templateUpload posts to it with no body and converts the
     * reply to TemplateUpdateEntity.
     */
    const val templateUpload = "/hospital/fdd/auth/templateUpload/{prId}"
    /**
     * Has no placeholder; ApiHome.getAutoSignState reads its reply as a raw body.
     */
    const val autoSignState = "/hospital/fdd/auth/getAuthStatus"
}
