/*
 * Injection entry point the Hilt base class casts its component to.
 */
package com.telvavia.phone.advice.newProfile.ui;

public interface FollowedAstrologersActivity_GeneratedInjector {
    void injectFollowedAstrologersActivity(FollowedAstrologersActivity followedAstrologersActivity);
}
