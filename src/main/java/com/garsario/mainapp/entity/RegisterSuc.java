/*
 * password and welcomeMessage have only getters, so parsing into the fields is what fills them;
 * both are null when their keys are absent.
 */
package com.garsario.mainapp.entity;

/**
 * The data object of the last register step: the new password and a welcome text. FeolApi sets
 * errCode and errMsg from the outer reply.
 */
public class RegisterSuc extends FeolApiBase {
    private String password;
    private String welcomeMessage;

    public String getPassword() {
        return password;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }
}
