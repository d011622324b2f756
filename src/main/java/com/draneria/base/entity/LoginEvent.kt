/*
 * Carries an integer login event type, which defaults to 0.
 */
package com.draneria.base.entity

data class LoginEvent(
  val type: Int = 0,
)
