/*
 * Gives each implementing type a mutable isSelect flag that callers can read and set.
 */
package com.draneria.doctor.mine.entity

interface SelectEntity {
    var isSelect: Boolean
}
