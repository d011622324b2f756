/*
 * Pairs a reassignable group id with a mutable string list, both defaulting empty.
 */
package com.draneria.doctor.patient.entity

data class SelectEntity(var groupId: String = "", val list: MutableList<String> = mutableListOf())
