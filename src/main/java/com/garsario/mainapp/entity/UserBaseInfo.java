package com.garsario.mainapp.entity;

/**
 * The login reply as it is stored under "user_base_info" (the Gson text of a UserInfo).
 */
public class UserBaseInfo extends UserInfo {
}
