/*
 * Declares the one method that injects dependencies into an MQEPassUpGradeDialog.
 */
package com.telvavia.phone.advice.epass.dialog;

public interface MQEPassUpGradeDialog_GeneratedInjector {
  void injectMQEPassUpGradeDialog(MQEPassUpGradeDialog mQEPassUpGradeDialog);
}
