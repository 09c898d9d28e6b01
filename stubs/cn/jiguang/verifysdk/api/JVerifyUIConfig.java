// Stand-in for the JiGuang JVerification SDK (not served; a service/device that can't be had here): the login page's look;
// the page never shows here, so the builder keeps nothing.
package cn.jiguang.verifysdk.api;

import android.view.View;

public class JVerifyUIConfig {

    JVerifyUIConfig() {
    }

    public static class Builder {
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setLogoOffsetY(int y) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setNavTransparent(boolean transparent) { return this; }
        public Builder setNavReturnImgPath(String path) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyText(String before, String after) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean center) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyOffsetX(int x) { return this; }
        public Builder setPrivacyOffsetY(int y) { return this; }
        public Builder setPrivacyMarginL(int margin) { return this; }
        public Builder setPrivacyMarginR(int margin) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setStatusBarColorWithNav(boolean withNav) { return this; }
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }

        /**
         * The built config carries none of the settings passed to the setters, while in the
         * JVerification SDK it holds them for the login page.
         */
        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
