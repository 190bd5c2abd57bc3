package appconfig;

import com.gardetor.voice.R;

/**
 * The app's feature switches. All features are on in this build.
 */
public final class ConfigProvider {
    public static final ConfigProvider instance = new ConfigProvider();

    private final LoginConf loginConf = new LoginConf();
    private final Config config = new Config();

    private ConfigProvider() {
    }

    /**
     * Which sign-in ways the login screen offers.
     */
    public LoginConf getLoginConf() {
        return loginConf;
    }

    /**
     * Switches of the other screens.
     */
    public Config getConfig() {
        return config;
    }

    public static final class LoginConf {
        /**
         * Colour resource of the login screen's status bar.
         */
        public int getStatusBarColor() {
            return R.color.white;
        }

        public boolean isPhoneLoginEnabled() {
            return true;
        }

        public boolean isQqEnabled() {
            return true;
        }

        public boolean isWechatEnabled() {
            return true;
        }

        public boolean isOneClickEnabled() {
            return true;
        }
    }

    public static final class Config {
        /**
         * The auto-renew subscription entries (settings item, VIP screen's right title).
         */
        public boolean isShowSubscribe() {
            return true;
        }

        /**
         * The bind-phone settings item for WeChat/QQ users.
         */
        public boolean isPhoneBindEnabled() {
            return true;
        }

        /**
         * Customer service opens the WeChat customer-service chat; otherwise the WeChat id is copied.
         */
        public boolean isWechatServiceEnabled() {
            return true;
        }
    }
}
