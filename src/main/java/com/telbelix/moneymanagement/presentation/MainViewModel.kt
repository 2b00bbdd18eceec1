/*
 * Holds app-wide screen state as flows and runs the startup sequence. An update check runs first,
 * and either outcome starts the signed-in account read and the seeding of default categories. The
 * account is read once from the realtime database under the stored user id. A missing id, or a
 * missing or cancelled read, falls through to logout, which wipes both preference stores and the
 * local database and signs out of Firebase and Facebook. Language and dark mode preferences are
 * mirrored into state fields for the lifetime of the view model.
 */
package com.telbelix.moneymanagement.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.facebook.login.LoginManager
import com.telbelix.moneymanagement.data.local.database.LocalDatabaseSource
import com.telbelix.moneymanagement.presentation.screens.first.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.AppPreferences
import unnamed.CategoryRepository
import unnamed.InAppUpdateRepository
import unnamed.UserPreferences

class MainViewModel(
    private val localDatabaseSource: LocalDatabaseSource,
    private val userPreferences: UserPreferences,
    private val appPreferences: AppPreferences,
    private val inAppUpdateRepository: InAppUpdateRepository,
    private val categoryRepository: CategoryRepository,
) : ViewModel() {

    val mainUiState = MutableStateFlow(MainUiState())
    /**
     * Null means the account check has not finished yet. It becomes true after a successful read
     * and false after logout.
     */
    val isUserSignedIn = MutableStateFlow<Boolean?>(null)
    val applicationLanguageState = MutableStateFlow("")
    val enableDarkModeState = MutableStateFlow(false)
    val userPoint = MutableStateFlow(0.0)
    val quickTransactionViewState = MutableStateFlow(false)
    val quickTransactionActionOpenedState = MutableStateFlow(false)
    val numberOfTimeBackToApp = MutableStateFlow(0)
    val isAppOpenAdAllowedToLoad = MutableStateFlow(false)
    private val database = FirebaseDatabase.getInstance()
    private val dbRef = database.reference
    private var firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Backing value for quickTransactionActionOpenedState. It is toggled directly rather than read
     * back from the flow.
     */
    private var isQuickTransactionActionOpened = false
    private var userInfoJob: Job? = null
    private var logoutJob: Job? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Both callbacks call loadInitialData, so the account read and seeding run whether or
            // not an update is found. Only the first callback fills the update fields of
            // mainUiState.
            inAppUpdateRepository.checkForAppUpdate(
                { appUpdateInfo ->
                    mainUiState.update { it.copy(isNewAppVersionAvailable = true, appUpdateInfo = appUpdateInfo) }
                    loadInitialData()
                },
                {
                    loadInitialData()
                }
            )
        }
        viewModelScope.launch {
            appPreferences.userLanguagePreferences.collect { language ->
                applicationLanguageState.value = language
            }
        }

        viewModelScope.launch {
            appPreferences.enableDarkMode.collect { enableDarkMode ->
                enableDarkModeState.value = enableDarkMode
            }
        }
        // The app-open ad is allowed only when a user id and email are already stored at creation.
        // A later logout does not reset this flag.
        viewModelScope.launch {
            if (userPreferences.userId.isNotEmpty() && userPreferences.email.isNotEmpty()) {
                isAppOpenAdAllowedToLoad.value = true
            }
        }
    }

    private fun insertCategoryListItem(){
        viewModelScope.launch(Dispatchers.IO) {
            // Waits for the account read and any logout it starts, so seeding follows the wipe.
            userInfoJob?.join()
            logoutJob?.join()
            // Seeding happens only when no parent categories exist, so repeated starts do not add
            // the defaults twice.
            if (!categoryRepository.hasParentCategories()) {
                categoryRepository.seedDefaultCategories()
            }
        }
    }

    private fun getUserInfo() {
        // The job is kept so insertCategoryListItem can join it before deciding whether to seed.
        userInfoJob = viewModelScope.launch {
            val userId = userPreferences.userId
            if (userId.isEmpty()) {
                logout()
                return@launch
            }
            val ownAccountRef = dbRef.child(userId).child("ownAccount")
            // Reads the stored account once; a cancelled read yields no user
            val user = suspendCancellableCoroutine<User?> { continuation ->
                val listener = object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        continuation.resume(snapshot.getValue(User::class.java))
                    }

                    override fun onCancelled(error: DatabaseError) {
                        continuation.resume(null)
                    }
                }
                ownAccountRef.addListenerForSingleValueEvent(listener)
                // Removing the listener when the coroutine is cancelled means a cleared scope
                // leaves no pending database callback.
                continuation.invokeOnCancellation { ownAccountRef.removeEventListener(listener) }
            } ?: run {
                // A missing node or cancelled read leaves no account to start with: as with no
                // stored user id, the session is cleared and the start ends on First.
                logout()
                return@launch
            }
            userPreferences.saveUserInfo(user)
            // Preferences and points are set before isUserSignedIn turns true, so observers
            // reacting to sign-in already see them.
            userPoint.update { user.currentPoint }
            isUserSignedIn.value = true
        }
    }

    private fun loadInitialData() {
        getUserInfo()
        insertCategoryListItem()
    }

    fun logout() {
        // The job is kept so seeding can wait for the wipe. A second call replaces the reference
        // to the earlier job.
        logoutJob = viewModelScope.launch {
            userPreferences.prefs.edit().clear().apply()
            appPreferences.sharedPreferences.edit().clear().apply()
            localDatabaseSource.deleteAllData()
            firebaseAuth.signOut()
            // Dark mode returns to off alongside the cleared preferences. isUserSignedIn false
            // then signals the finished logout to observers.
            enableDarkModeState.update { false }
            isUserSignedIn.value = false
            LoginManager.getInstance().logOut()
        }
    }

    fun updateQuickTransactionViewActionStatus(){
        // Each call flips the flag, so two calls in a row leave the action closed again.
        isQuickTransactionActionOpened = !isQuickTransactionActionOpened
        quickTransactionActionOpenedState.value = isQuickTransactionActionOpened
    }

    fun updateQuickTransactionViewStatus(status: Boolean){
        quickTransactionViewState.value = status
    }
}
