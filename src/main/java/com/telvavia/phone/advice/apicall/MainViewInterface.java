/*
 * Declares two callbacks that a view implements to show and hide a dialog.
 */
package com.telvavia.phone.advice.apicall;

public interface MainViewInterface {
	void showDialog();
	
	void hideDialog();
}
