package com.telvavia.phone.advice.livestream.livestreamapis.getchatuserapi.getchatuserbean;

/** The Data object of the live stream chat-user answer; its screens read none of its fields. */
public class GetChatUserData {
}
