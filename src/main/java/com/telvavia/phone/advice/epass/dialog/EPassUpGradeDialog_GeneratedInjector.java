/*
 * Single injection method for an EPassUpGradeDialog, to be implemented by a Hilt component.
 */
package com.telvavia.phone.advice.epass.dialog;

public interface EPassUpGradeDialog_GeneratedInjector {
  void injectEPassUpGradeDialog(EPassUpGradeDialog ePassUpGradeDialog);
}
