package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.telbelix.moneymanagement.presentation.screens.first.models.User;

public final class UserPreferences {
    public static final d42[] PROPERTIES = {new gp2(UserPreferences.class, "userId", "getUserId()Ljava/lang/String;"), new gp2(UserPreferences.class, "email", "getEmail()Ljava/lang/String;"), new gp2(UserPreferences.class, "password", "getPassword()Ljava/lang/String;"), new gp2(UserPreferences.class, "name", "getName()Ljava/lang/String;"), new gp2(UserPreferences.class, "token", "getToken()Ljava/lang/String;"), new gp2(UserPreferences.class, "user", "getUser()Lcom/telbelix/moneymanagement/presentation/screens/first/models/User;"), new gp2(UserPreferences.class, "isAdditionLoginMethod", "isAdditionLoginMethod()Z"), new gp2(UserPreferences.class, "isShowTotalBalance", "isShowTotalBalance()Z"), new j53(UserPreferences.class, "isShowTotalBalanceFlow", "isShowTotalBalanceFlow()Lkotlinx/coroutines/flow/Flow;"), new gp2(UserPreferences.class, "reLoginTime", "getReLoginTime()Ljava/lang/String;"), new gp2(UserPreferences.class, "lastTimeLogin", "getLastTimeLogin()Ljava/lang/String;")};
    public final SharedPreferences prefs;
    public final PreferenceDelegate userId;
    public final PreferenceDelegate email;
    public final PreferenceDelegate token;
    public final PreferenceDelegate isAdditionLoginMethod;
    public final PreferenceDelegate password;
    public final PreferenceDelegate isShowTotalBalance;
    public final PreferenceDelegate user;
    public final PreferenceDelegate name;
    public final FlowPreferenceDelegate isShowTotalBalanceFlow;

    public UserPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ezMoney_pref", 0);
        this.prefs = sharedPreferences;
        jy0.j(sharedPreferences, "prefs");
        this.userId = new PreferenceDelegate(this.prefs, "ezMoneyUserId", "", 12);
        this.email = new PreferenceDelegate(this.prefs, "email", "", 13);
        this.password = new PreferenceDelegate(this.prefs, "password", "", 14);
        this.name = new PreferenceDelegate(this.prefs, "name", "", 15);
        this.token = new PreferenceDelegate(this.prefs, "token", "", 16);
        this.user = new PreferenceDelegate(this.prefs, "user", new User(null, null, null, null, null, null, null, null, null, 0.0d, false, 2047, null), 17);
        this.isAdditionLoginMethod = new PreferenceDelegate(this.prefs, "isAdditionLoginMethod", Boolean.FALSE, 18);
        this.isShowTotalBalance = new PreferenceDelegate(this.prefs, "isShowTotalBalance", Boolean.TRUE, 19);
        this.isShowTotalBalanceFlow = new FlowPreferenceDelegate(this.prefs, "isShowTotalBalance", Boolean.TRUE, 4);
    }

    public final String getEmail2() {
        return (String) this.email.getValue (this, PROPERTIES[1]);
    }

    public final String getUserId2() {
        return (String) this.userId.getValue (this, PROPERTIES[0]);
    }

    public final void setAdditionLoginMethod(boolean z) {
        this.isAdditionLoginMethod.setValue (this, PROPERTIES[6], Boolean.valueOf(z));
    }

    public final void setPassword(String str) {
        jy0.k(str, "<set-?>");
        this.password.setValue (this, PROPERTIES[2], str);
    }
}
