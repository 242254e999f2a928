/*
 * Turns branding rules, which arrive as string key/value pairs, into typed settings. Each pair
 * goes to saveRule, which looks up a setter lambda that the constructor registered under that key
 * and runs it. Some setters store the raw string. Others turn special strings into button states,
 * a session timeout, a minimum version, an SSL flag or a root/emulator policy. That policy falls
 * back to the setting manager reached through ServerApi, both in initDefaults and for unknown
 * policy values. The getters, including a block of aliases, expose the results.
 */
package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.EBrandingButtonState;
import com.lorrerel.profinanceapi.models.enums.ESValidationState;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DataBranding {
    public static final DataBranding.Companion Companion = new DataBranding.Companion();
    /**
     * The value is -1 until a rule sets it, and it stays -1 when the rule value is null, empty,
     * "0" or "-1".
     */
    private long clientSessionTimeoutMinutes;
    private String demoRegistrationUrl;
    private String brandingIpServiceUrl;
    private int brandingAndroidMinimalVersion;
    private boolean validateSslCertificate;
    private String brandingForgotPwdUrl;
    private String brandingBrokerInformation;
    // Setters for the branding rules, keyed by rule name
    private HashMap<String, Function1<String, Unit>> properties;
    /**
     * The constructor sets this to ALLOWED; initDefaults or the jailbreak policy rule later
     * replaces it.
     */
    private ESValidationState brandingRootEmulatorValidationState;
    private EBrandingButtonState stateForgotButton;
    private EBrandingButtonState stateRegistrationButton;

    private final void saveRegistrationUrl(String value) {
        this.demoRegistrationUrl = value;
        EBrandingButtonState state = EBrandingButtonState.OPEN_URL;
        if (value != null) {
            // The switch on hashCode only narrows the candidates. Each case still checks equals,
            // so any other string that shares a hash keeps OPEN_URL.
            switch(value.hashCode()) {
                case 48:
                    if (value.equals("0")) {
                        state = EBrandingButtonState.HIDE;
                    }
                    break;
                case 1444:
                    if (value.equals("-1")) {
                        state = EBrandingButtonState.HIDE;
                    }
                    break;
                default:
                    // The empty string reaches this branch because its hash is 0, which has no
                    // case of its own here.
                    if (((CharSequence)value).length() == 0) {
                        state = EBrandingButtonState.HIDE;
                    }
            }
        } else {
            state = EBrandingButtonState.HIDE;
        }

        this.stateRegistrationButton = state;
    }

    /**
     * Null and empty values give OPEN_SCREEN, "-1" hides the button, and any other value gives
     * OPEN_URL. Unlike the registration rule, "0" gives OPEN_URL here.
     */
    private final void saveBrandingForgotPwdUrl(String value) {
        this.brandingForgotPwdUrl = value;
        EBrandingButtonState state = EBrandingButtonState.OPEN_URL;
        if (value != null) {
            switch(value.hashCode()) {
                case 0:
                    if (value.equals("")) {
                        state = EBrandingButtonState.OPEN_SCREEN;
                    }
                    break;
                case 1444:
                    if (value.equals("-1")) {
                        state = EBrandingButtonState.HIDE;
                    }
            }
        } else {
            state = EBrandingButtonState.OPEN_SCREEN;
        }

        this.stateForgotButton = state;
    }

    /**
     * Null, "", "0" and "-1" leave the timeout at -1. Any other value is parsed as a long: "30"
     * gives 30. A non-numeric value such as "abc" makes Long.parseLong throw
     * NumberFormatException, and the field keeps its old value.
     */
    private final void saveClientSessionTimeout(String value) {
        long sessionTimeout = -1L;
        if (value != null) {
            switch(value.hashCode()) {
                case 0:
                    if (!value.equals("")) {
                        sessionTimeout = Long.parseLong(value);
                    }
                    break;
                case 48:
                    if (!value.equals("0")) {
                        sessionTimeout = Long.parseLong(value);
                    }
                    break;
                case 1444:
                    if (!value.equals("-1")) {
                        sessionTimeout = Long.parseLong(value);
                    }
                    break;
                default:
                    sessionTimeout = Long.parseLong(value);
            }
        }

        this.clientSessionTimeoutMinutes = sessionTimeout;
    }

    /**
     * Maps the policy codes "0", "1" and "2" to ALLOWED, NOT_ALLOWED and CONFIRMATION_REQUIRED.
     */
    private final void saveBrandingRootEmulatorValidationState(String value) {
        ESValidationState state;
        if (value != null) {
            switch (value) {
                case "0":
                    state = ESValidationState.ALLOWED;
                    break;
                case "1":
                    state = ESValidationState.NOT_ALLOWED;
                    break;
                case "2":
                    state = ESValidationState.CONFIRMATION_REQUIRED;
                    break;
                default:
                    // Unknown policy: fall back to the stored setting
                    state = ServerApi.Companion.getSettingManager().getRootEmulatorValidationState();
                    break;
            }
        } else {
            // A null value also takes the stored setting rather than keeping the current field
            // value.
            state = ServerApi.Companion.getSettingManager().getRootEmulatorValidationState();
        }

        this.brandingRootEmulatorValidationState = state;
    }

    public final String getDemoRegistrationUrl() {
        return this.demoRegistrationUrl;
    }

    /**
     * Keys with no registered setter are ignored without error. A key that appears again simply
     * runs its setter again, and the last value wins.
     */
    public final void saveRule$ProfinanceApi_release(String key, String value) {
        Function1<String, Unit> rule = this.properties.get(key);
        if (rule != null) {
            // Empty values are passed on as null
            rule.invoke(((CharSequence)value).length() > 0 ? value : null);
        }

    }

    public final String getBrandingIpServiceUrl() {
        return this.brandingIpServiceUrl;
    }

    public final int getBrandingAndroidMinimalVersion() {
        return this.brandingAndroidMinimalVersion;
    }

    public final boolean getValidateSslCertificate() {
        return this.validateSslCertificate;
    }

    public final String getBrandingForgotPwdUrl() {
        return this.brandingForgotPwdUrl;
    }

    public final String getBrandingBrokerInformation() {
        return this.brandingBrokerInformation;
    }

    public final ESValidationState getBrandingRootEmulatorValidationState() {
        return this.brandingRootEmulatorValidationState;
    }

    public final EBrandingButtonState getStateForgotButton() {
        return this.stateForgotButton;
    }

    public final EBrandingButtonState getStateRegistrationButton() {
        return this.stateRegistrationButton;
    }

    public final long getClientSessionTimeoutMinutes() {
        return this.clientSessionTimeoutMinutes;
    }

    /**
     * Replaces the ALLOWED default set by the constructor with the setting manager's current
     * root/emulator state.
     */
    public final void initDefaults$ProfinanceApi_release() {
        this.brandingRootEmulatorValidationState = ServerApi.Companion.getSettingManager().getRootEmulatorValidationState();
    }

    public DataBranding() {
        // The map must exist before the setters below are registered into it.
        this.properties = new HashMap<>();
        this.brandingRootEmulatorValidationState = ESValidationState.ALLOWED;
        this.stateForgotButton = EBrandingButtonState.OPEN_SCREEN;
        // Until a rule arrives, the registration button is hidden and the forgot-password button
        // opens a screen.
        this.stateRegistrationButton = EBrandingButtonState.HIDE;
        this.clientSessionTimeoutMinutes = -1L;
        this.properties.put("BRANDING_DEMOREGISTRATION_URL", value -> {
            saveRegistrationUrl(value);
            return Unit.INSTANCE;
        });
        this.properties.put("BRANDING_IP_SERVICE_URL", value -> {
            brandingIpServiceUrl = value;
            return Unit.INSTANCE;
        });
        this.properties.put("BRANDING_ANDROID_MINIMAL_VERSION", value -> {
            // Null or non-integer text gives 0: "abc" gives 0, and "42" gives 42.
            Integer version = value != null ? StringsKt.toIntOrNull(value) : null;
            brandingAndroidMinimalVersion = version != null ? version : 0;
            return Unit.INSTANCE;
        });
        this.properties.put("FUNCTION_VALIDATE_SSL_CERTIFICATE", value -> {
            // Only the exact string "1" enables validation; null, "0" and "true" all give false.
            validateSslCertificate = "1".equals(value);
            return Unit.INSTANCE;
        });
        this.properties.put("BRANDING_FORGOTPWD_URL", value -> {
            saveBrandingForgotPwdUrl(value);
            return Unit.INSTANCE;
        });
        this.properties.put("BRANDING_BROKER_INFORMATION", value -> {
            brandingBrokerInformation = value;
            return Unit.INSTANCE;
        });
        this.properties.put("BRANDING_CLIENT_SESSION_TIMEOUT_IN_MINUTES", value -> {
            saveClientSessionTimeout(value);
            return Unit.INSTANCE;
        });
        this.properties.put("BRANDING_MOBILE_JAILBREAK_POLICY", value -> {
            saveBrandingRootEmulatorValidationState(value);
            return Unit.INSTANCE;
        });
    }

    // The names the sign-in screen reads the rules by.
    public final EBrandingButtonState getRegistrationVisibility() {
        return stateRegistrationButton;
    }

    /** Explore now signs in to the demo, so it follows the demo registration rule. */
    public final EBrandingButtonState getExploreNowVisibility() {
        return stateRegistrationButton;
    }

    /**
     * Returns 0 when the rule was absent or not an integer.
     */
    public final int getMinAppBuild() {
        return brandingAndroidMinimalVersion;
    }

    /**
     * Returns ALLOWED until initDefaults runs or a jailbreak policy rule arrives.
     */
    public final ESValidationState getDeviceSecurityState() {
        return brandingRootEmulatorValidationState;
    }

    public final EBrandingButtonState getForgotPasswordAction() {
        return stateForgotButton;
    }

    /**
     * Returns the raw rule value. Whether the button opens this URL depends on
     * getForgotPasswordAction, because "-1" is stored here even though it hides the button.
     */
    public final String getForgotPasswordUrl() {
        return brandingForgotPwdUrl;
    }

    public final String getRegistrationUrl() {
        return demoRegistrationUrl;
    }

    /**
     * Has no members. The only instance is the static Companion field, which the private
     * constructor allows.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
