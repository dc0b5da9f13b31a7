/*
 * Declares the one method that injects dependencies into an Astrologerslist instance.
 */
package com.telvavia.phone.advice.astrologerlist;

public interface Astrologerslist_GeneratedInjector {
  void injectAstrologerslist(Astrologerslist astrologerslist);
}
