/*
 * Declares the Retrofit service for the doctor home features. Each method binds one Api path, or
 * an inline path, to an RxJava 3 Observable that carries the request. Methods typed ResponseBody
 * hand the raw payload to the caller to parse, while BaseEntity and BaseEntity2<T> returns rely on
 * the configured converter to build those types. Placeholders are filled from @Path arguments, URL
 * parameters from @Query, JSON payloads from @Body, and file uploads from @Part lists under
 * @Multipart.
 */
package com.draneria.doctor.home.api

import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseEntity2
import com.draneria.doctor.home.entity.AuditRecipeInfoEntity
import com.draneria.doctor.home.entity.QuestionDetailEntity
import com.draneria.doctor.home.entity.RecipeCardInfoEntity
import com.draneria.doctor.home.entity.RecipeEntity
import com.draneria.doctor.home.entity.TemplateUpdateEntity

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * recipeCardInfo and getRecipeInfo resolve to the same pres/info/{id} path and differ only in the
 * entity the response is converted to. In the upload methods, type and dir go into the query
 * string, while each MultipartBody.Part becomes one part of the request body.
 */
interface ApiHome {


	//上传文件
	@Multipart
	@POST(Api.ossUrl)
	fun uploadFile(
		@Query("type") type: Int,
		@Part partList: MutableList<MultipartBody.Part>,
	): Observable<ResponseBody>

	//多个文件上传
	@Multipart
	@POST(Api.moreOssUrl)
	fun uploadMoreFile(
		@Query("type") type: Int,
		@Query("dir") dir: String,
		@Part partList: MutableList<MultipartBody.Part>,
	): Observable<ResponseBody>

	fun ossUpload()

	//文章详情
	@GET(Api.articleInfo)
	fun articleInfo(@Path("id") id: String): Observable<ResponseBody>

	//删除文章
	@POST(Api.deleteArticle)
	fun deleteArticle(@Path("id") id: String): Observable<ResponseBody>

	//删除常用药
	@POST(Api.deleteDrug)
	fun deleteDrug(@Path("id") id: String): Observable<ResponseBody>

	//删除模板
	@POST(Api.deleteTemplate)
	fun deleteTemplate(@Path("id") id: String): Observable<BaseEntity>


	//更新患者标签
	@POST(Api.updateGroup)
	fun updateGroup(
		@Query("groupIds") groupIds: String,
		@Query("patientId") patientId: String
	): Observable<BaseEntity>


	//根据订单获取处方id
	@GET(Api.recipeId)
	fun getRecipeId(@Path("id") id: String): Observable<ResponseBody>

	//查询患者处方电子签名状态
	@GET(Api.isSignName)
	fun isSignName(@Path("id") id: String): Observable<BaseEntity>

	//常用药详情1
	@GET(Api.drugDetail)
	fun drugDetail(@Path("id") id: String): Observable<ResponseBody>

	//常用药详情2
	@GET(Api.drugSpuDetail)
	fun drugSpuDetail(@Path("skuId") id: String): Observable<ResponseBody>

	//所有药材分类
	@GET(Api.drugTypeDetail)
	fun drugTypeDetail(@Path("pid") id: String): Observable<ResponseBody>

	//查看处方详情dialog
	@GET(Api.recipeCardInfo)
	fun recipeCardInfo(@Path("id") id: String): Observable<BaseEntity2<RecipeCardInfoEntity>>

	//生成pdf文件
	@GET(Api.autoSign)
	fun autoSign(@Path("prId") id: String): Observable<ResponseBody>

	//查看 处方
	@GET(Api.getPdfViewUr)
	fun getPdfViewUr(@Path("prId") id: String): Observable<ResponseBody>

	//判断是否签名
	@GET(Api.isSign)
	fun isSign(@Path("id") id: String): Observable<BaseEntity>

	//签名
	@POST(Api.sign)
	fun sign(@Path("id") id: String): Observable<BaseEntity>

	//病例详情
	@POST(Api.solicitationDetail)
	fun solicitationDetail(@Path("id") id: String): Observable<ResponseBody>

	//模板详情
	@GET(Api.templateDetail)
	fun templateDetail(@Path("id") id: String): Observable<ResponseBody>

	//发起自生签约
	@GET(Api.autoSignUrl)
	fun getAutoSignUrl(): Observable<ResponseBody>

	//发起取消签约
	@GET(Api.cancelAutoSignUrl)
	fun getCancelAutoSignUrl(): Observable<ResponseBody>

	//获取区县
	@GET("/system/m/db-area/pcode/{code}")
	fun getArea(@Path("code") code: String): Observable<ResponseBody>

	//获取二级级联
	@GET("/system/m/db-city/pcode/{code}")
	fun getCity(@Path("code") code: String): Observable<ResponseBody>


	/**
	 * Unlike getCity and getArea, which each take a parent code as a path segment, this call takes
	 * no argument. All three write their paths inline rather than using Api constants.
	 */
	@GET("/system/m/db-province/all")
	fun getProvinceAll(): Observable<ResponseBody>

	//获取im状态
	@GET(Api.getImState)
	fun getImState(@Path("id") id: String): Observable<ResponseBody>

	//自主开方
	@GET(Api.recipeInfo)
	fun getRecipeInfo(@Path("id") recipeId: String): Observable<BaseEntity2<RecipeEntity>>

	//问卷
	@POST(Api.addQuestion)
	@Headers("Content-Type: application/json")
	fun addQuestion(@Body recipeEntity: QuestionDetailEntity?): Observable<BaseEntity>

	//开方
	@POST(Api.addTemplate)
	@Headers("Content-Type: application/json")
	fun addTemplate(@Body recipeEntity: JSONObject): Observable<BaseEntity>

	//修改模板
	@POST(Api.updateTemplate)
	@Headers("Content-Type: application/json")
	fun updateTemplate(@Body recipeEntity: JSONObject): Observable<BaseEntity>

	//间接开方
	@GET(Api.chatRecipe)
	fun getChatRecipe(@Path("id") id: String): Observable<ResponseBody>


	//审核处方详情
	@GET(Api.auditRecipe)
	fun auditRecipeInfo(@Path("id") id: String): Observable<BaseEntity2<AuditRecipeInfoEntity>>

	//处方记录详情
	@GET(Api.recordRecipe)
	fun recordRecipeInfo(@Path("id") id: String): Observable<BaseEntity2<AuditRecipeInfoEntity>>

	//发送处方IM消息
	@GET(Api.sendPresImMsg)
	fun sendPresImMsg(@Path("prId") id: String): Observable<ResponseBody>


	//处方模板上传
	@POST(Api.templateUpload)
	fun templateUpload(@Path("prId") id: String): Observable<BaseEntity2<TemplateUpdateEntity>>


	//获取自动签名状态
	@GET(Api.autoSignState)
	fun getAutoSignState(): Observable<ResponseBody>

	//签名审核
	@GET(Api.signAudit)
	fun signAudit(@Path("prId") id: String): Observable<ResponseBody>
}
