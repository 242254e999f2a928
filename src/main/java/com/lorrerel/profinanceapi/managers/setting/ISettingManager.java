package com.lorrerel.profinanceapi.managers.setting;

import com.lorrerel.profinanceapi.managers.Manager;
import com.lorrerel.profinanceapi.models.enums.ExternalProvider;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.enums.ValidationState;
import com.lorrerel.profinanceapi.models.records.ServerInfo;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Contract for reading and writing app settings. SettingManagerStub returns fixed values and
 * ignores every write, so code running against the stub never sees a setter take effect.
 */
public interface ISettingManager extends Manager {


	void setNewInstallKey(Boolean value);

	void setNewsReadIds(Map<Long, Long> ids);

	/**
	 * Boxed return type: unboxing a null result throws NullPointerException, so compare against
	 * Boolean.TRUE rather than unboxing.
	 */
	Boolean getIsAllowUnverifiedSert();
	String getNewInstallKey();
	List<String> getFavorites();
	List<String> getUserList();
	String getDeviceID();
	List<String> getTimeAndSalesFavorites();
	List<String> getUniqueFingerprint();
	Map<Long, Long> getNewsReadIds();
	Locale getSystemLocale();
	String getBrandingKey();

	ValidationState getDefaultRootEmulatorValidationState();

	/** The stored root and emulator policy in the form the branding rules keep it. */
	default com.lorrerel.profinanceapi.models.enums.ESValidationState getRootEmulatorValidationState() {
		return com.lorrerel.profinanceapi.models.enums.ESValidationState.valueOf(getDefaultRootEmulatorValidationState().name());
	}

	void initUserSettings();


	String getBannerUrl();


	ServerInfo getBrandingServerInfo();

	boolean getShowAmountInLots();
	boolean getShouldSendDeviceId();

	void clearData();

	void setUserList(List<String> list);
	void setTimeAndSalesFavorites(List<String> list);
	/** The symbol names of the favorites an older version kept, for the first user list of a new install. */
	List<String> getFavoriteSymbolNames();

	/** The user lists as JSON, kept as the one entry of the user list setting; "" when none is kept. */
	default String getUserListsJson() {
		List<String> stored = getUserList();
		return stored == null || stored.isEmpty() ? "" : stored.get(0);
	}

	default void setUserListsJson(String json) {
		setUserList(java.util.Collections.singletonList(json));
	}
	void setPushNotificationToken(String token);

	/** The account box's notices: an account operation and a margin call become event log entries (the log's margin call entry names no account). */
	default void notifyAccountOperation(com.lorrerel.profinanceapi.pfix.messages.PFixAccountOperationMessage message) {
		com.lorrerel.profinanceapi.ServerApi.INSTANCE.getEventManager().generateEventFromAccountOperation(message);
	}

	default void notifyMarginCall(String currency, String accountName, byte marginCall) {
		com.lorrerel.profinanceapi.pfix.messages.PFixMarginCallMessage message = new com.lorrerel.profinanceapi.pfix.messages.PFixMarginCallMessage();
		message.setField(com.lorrerel.profinanceapi.field.PFixField.FIELD_CURRENCY, currency);
		message.setField(com.lorrerel.profinanceapi.field.PFixField.FIELD_ACCOUNT_NAME, accountName);
		message.setField(com.lorrerel.profinanceapi.field.PFixField.FIELD_MARGIN_CALL, marginCall);
		com.lorrerel.profinanceapi.ServerApi.INSTANCE.getEventManager().generateEventFromMarginCallMessage(message);
	}
	void removePassword();



	public String getDateOfBuild();

	public ExternalProvider getSecurityLevel();

	public boolean isUnsecureDeviceAcepted();
	public boolean isSecureDomainEnabled();
	/** The domain every server address must end with while isSecureDomainEnabled. */
	public String getSecureDomainName();
	public boolean isTradingEnabled();
	public ProductType getProductType();
	public String getCurrentServerLocalization();
	public ServerInfo getCurrentServerInfo();
	public String getSecureCertificateThumbprint();
	List<String> getDefaultIndices();
	List<String> getDefaultInstruments();


    /** The external resource the trading password request names. */
    com.lorrerel.profinanceapi.models.enums.ExternalResource extResource();

	/** Keeps the alert's latest state (its event tells whether it still stands). */
	void saveAlert(com.lorrerel.profinanceapi.models.records.Alert alert);

	/**
	 * Logs the user's request on a position before it is sent (1: close), as the position box logs
	 * its modify (0) and exercise (2, 3) requests; the positions screen's close-all calls it so.
	 */
	default void updateOrder(com.lorrerel.profinanceapi.models.records.Position position, int positionAction) {
		com.lorrerel.profinanceapi.ServerApi.INSTANCE.getEventManager().generateRequestFromPosition(position, positionAction);
	}
}
