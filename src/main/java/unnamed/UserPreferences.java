/*
 * Stores account details and a display setting in a SharedPreferences file opened in private mode,
 * with one PreferenceDelegate per key and a default for each. Every getter and setter passes the
 * delegate this object and an entry of PROPERTIES chosen by index. saveUserInfo copies a User's
 * id, email, name and token into separate keys, stores the whole User under "user", and sets the
 * addition-login flag. The isShowTotalBalance key is backed twice: once by a plain delegate for
 * reads and writes, and once by a Flow delegate for observers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.telbelix.moneymanagement.presentation.screens.first.models.User;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.Flow;

public final class UserPreferences {
    /**
     * Property references in a fixed order: 0 userId, 1 email, 2 password, 3 name, 4 token, 5
     * user, 6 isAdditionLoginMethod, 7 isShowTotalBalance, 8 the flow. The accessors below pick
     * entries by position, so reordering this array would pair delegates with the wrong
     * properties.
     */
    public static final KProperty[] PROPERTIES = {new MutablePropertyReference1Impl(UserPreferences.class, "userId", "getUserId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPreferences.class, "email", "getEmail()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPreferences.class, "password", "getPassword()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPreferences.class, "name", "getName()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPreferences.class, "token", "getToken()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPreferences.class, "user", "getUser()Lcom/telbelix/moneymanagement/presentation/screens/first/models/User;", 0), new MutablePropertyReference1Impl(UserPreferences.class, "isAdditionLoginMethod", "isAdditionLoginMethod()Z", 0), new MutablePropertyReference1Impl(UserPreferences.class, "isShowTotalBalance", "isShowTotalBalance()Z", 0), new PropertyReference1Impl(UserPreferences.class, "isShowTotalBalanceFlow", "isShowTotalBalanceFlow()Lkotlinx/coroutines/flow/Flow;", 0), new MutablePropertyReference1Impl(UserPreferences.class, "reLoginTime", "getReLoginTime()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPreferences.class, "lastTimeLogin", "getLastTimeLogin()Ljava/lang/String;", 0)};
    public final SharedPreferences prefs;
    private final PreferenceDelegate userId;
    private final PreferenceDelegate email;
    private final PreferenceDelegate token;
    private final PreferenceDelegate isAdditionLoginMethod;
    private final PreferenceDelegate password;
    private final PreferenceDelegate isShowTotalBalance;
    private final PreferenceDelegate user;
    private final PreferenceDelegate name;
    private final FlowPreferenceDelegate isShowTotalBalanceFlow;

    public UserPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ezMoney_pref", 0);
        this.prefs = sharedPreferences;
        // The null check runs before any delegate is handed prefs.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
        // The stored key differs from the property name userId. A default applies while its key is
        // absent; e.g. getEmail() returns "" before any save.
        this.userId = new PreferenceDelegate(this.prefs, "ezMoneyUserId", "", 12);
        this.email = new PreferenceDelegate(this.prefs, "email", "", 13);
        this.password = new PreferenceDelegate(this.prefs, "password", "", 14);
        this.name = new PreferenceDelegate(this.prefs, "name", "", 15);
        this.token = new PreferenceDelegate(this.prefs, "token", "", 16);
        // A freshly built User() is the default for the whole stored user.
        this.user = new PreferenceDelegate(this.prefs, "user", new User(), 17);
        this.isAdditionLoginMethod = new PreferenceDelegate(this.prefs, "isAdditionLoginMethod", Boolean.FALSE, 18);
        // Defaults to true, so the total balance shows until it is turned off.
        this.isShowTotalBalance = new PreferenceDelegate(this.prefs, "isShowTotalBalance", Boolean.TRUE, 19);
        // Uses the same key and the same true default as the plain delegate, so both views start
        // from one stored value.
        this.isShowTotalBalanceFlow = new FlowPreferenceDelegate(this.prefs, "isShowTotalBalance", Boolean.TRUE, 4);
    }

    public final String getEmail() {
        return (String) this.email.getValue (this, PROPERTIES[1]);
    }

    public final String getUserId() {
        return (String) this.userId.getValue (this, PROPERTIES[0]);
    }

    public final void setAdditionLoginMethod(boolean isAdditionLoginMethod) {
        this.isAdditionLoginMethod.setValue (this, PROPERTIES[6], Boolean.valueOf(isAdditionLoginMethod));
    }

    public final void setPassword(String password) {
        // Rejects null, matching the property's non-null String type.
        Intrinsics.checkNotNullParameter(password, "<set-?>");
        this.password.setValue (this, PROPERTIES[2], password);
    }

    public final String getPassword() {
        return (String) this.password.getValue(this, PROPERTIES[2]);
    }

    public final String getName() {
        return (String) this.name.getValue(this, PROPERTIES[3]);
    }

    public final boolean isAdditionLoginMethod() {
        // Unboxes the stored Boolean; its FALSE default means false before any save.
        return (Boolean) this.isAdditionLoginMethod.getValue(this, PROPERTIES[6]);
    }

    public final void setShowTotalBalance(boolean isShowTotalBalance) {
        this.isShowTotalBalance.setValue(this, PROPERTIES[7], Boolean.valueOf(isShowTotalBalance));
    }

    public final Flow<Boolean> getIsShowTotalBalanceFlow() {
        return this.isShowTotalBalanceFlow.getValue(this, PROPERTIES[8]);
    }

    /** Keeps the signed-in account's details. */
    public final void saveUserInfo(User user) {
        // Each detail is written to its own key here and is also kept inside the whole User stored
        // below.
        this.userId.setValue(this, PROPERTIES[0], user.getUserId());
        this.email.setValue(this, PROPERTIES[1], user.getUserEmail());
        this.name.setValue(this, PROPERTIES[3], user.getUserName());
        this.token.setValue(this, PROPERTIES[4], user.getToken());
        this.user.setValue(this, PROPERTIES[5], user);
        // Goes through the public setter, which writes PROPERTIES[6] like the other delegate
        // calls.
        setAdditionLoginMethod(user.isSignUpWithAdditionLoginMethod());
    }
}
