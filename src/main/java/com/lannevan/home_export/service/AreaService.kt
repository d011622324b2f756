package com.lannevan.home_export.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.lannevan.home_export.entity.ProvinceEntity

//更新地区数据
interface AreaService : IProvider {

    //获取省
    fun getProvince(callback: AreaCallback?)
    //获取市
    fun getCity(code: String?, callback: AreaCallback?)
    //获取县
    fun getArea(code: String?, callback: AreaCallback?)


    /**
     * Used for province, city and county lookups alike, each returning its results as a list of
     * ProvinceEntity.
     */
    interface AreaCallback{

        fun success(list:List<ProvinceEntity>)

        fun error(error:String)

    }

}
