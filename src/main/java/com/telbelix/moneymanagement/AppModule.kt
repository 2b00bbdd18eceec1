/*
 * Declares the Koin graph that MoneyManagementApplication loads at start. Each single is built
 * once, on first request, and then shared. Each viewModel entry builds a new instance per
 * ViewModel owner. Every bare get() is resolved by the type the constructor expects, so the order
 * of entries here does not matter. A type with no entry fails only when something first asks for
 * an object that needs it.
 */
package com.telbelix.moneymanagement

import androidx.room.Room
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.telbelix.moneymanagement.data.local.database.EzMoneyDatabase
import com.telbelix.moneymanagement.data.local.database.LocalDatabaseSource
import com.telbelix.moneymanagement.presentation.MainViewModel
import com.telbelix.moneymanagement.presentation.screens.account.AccountViewModel
import com.telbelix.moneymanagement.presentation.screens.account.changepassword.ChangePasswordViewModel
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.DefaultIncomeViewModel
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.DefaultSpendingViewModel
import com.telbelix.moneymanagement.presentation.screens.budgeting.handler.DefaultTransactionHandlerViewModel
import com.telbelix.moneymanagement.presentation.screens.budgeting.importtransaction.ImportTransactionViewModel
import com.telbelix.moneymanagement.presentation.screens.category.CategoryViewModel
import com.telbelix.moneymanagement.presentation.screens.category.handler.CategoryHandlerViewModel
import com.telbelix.moneymanagement.presentation.screens.category.selection.ParentCategorySelectionViewModel
import com.telbelix.moneymanagement.presentation.screens.first.FirstViewModel
import com.telbelix.moneymanagement.presentation.screens.home.HomeViewModel
import com.telbelix.moneymanagement.presentation.screens.navigationdrawer.NavDrawerViewModel
import com.telbelix.moneymanagement.presentation.screens.networkdetector.NetworkDetectorFlow
import com.telbelix.moneymanagement.presentation.screens.note.NoteViewModel
import com.telbelix.moneymanagement.presentation.screens.note.handler.NoteHandlerViewModel
import com.telbelix.moneymanagement.presentation.screens.search.SearchViewModel
import com.telbelix.moneymanagement.presentation.screens.statistic.StatisticViewModel
import com.telbelix.moneymanagement.presentation.screens.statistic.datepopup.DatePopupStatisticViewModel
import com.telbelix.moneymanagement.presentation.screens.statistic.income.StatisticIncomeViewModel
import com.telbelix.moneymanagement.presentation.screens.statistic.spending.StatisticSpendingViewModel
import com.telbelix.moneymanagement.presentation.screens.statisticv2.StatisticV2ViewModel
import com.telbelix.moneymanagement.presentation.screens.statisticv2.tab.StatisticTabViewModel
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.TransactionPagerViewModel
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.handler.TransactionHandlerViewModel
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.TransactionTabViewModel
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.incomegoal.IncomeGoalDialogViewModel
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.PlanningViewModel
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.add.AddPlanningViewModel
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.update.UpdatePlanningViewModel
import com.telbelix.moneymanagement.presentation.screens.transactioninapp.TransactionInAppViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.AccountRepository
import unnamed.AdmobAdsManager
import unnamed.AdmobRewardedAdManager
import unnamed.AppPreferences
import unnamed.BillingClientManager
import unnamed.BroadcastProvider
import unnamed.CategoryRepository
import unnamed.CategorySeeder
import unnamed.FirebaseAccountRepository
import unnamed.InAppUpdateRepository
import unnamed.MonthlyStatisticWorkerManager
import unnamed.NoteRepository
import unnamed.NoteRepositoryImpl
import unnamed.NotificationHelper
import unnamed.PlanningRepository
import unnamed.RetryState
import unnamed.StatisticRepository
import unnamed.TransactionRepository
import unnamed.TransactionRepositoryImpl
import unnamed.UserPreferences

/** How the app's repositories, services and view models are made. */
val appModule = module {
    // UserPreferences and AppPreferences both use androidContext(), which is available only once
    // startKoin has run with the application.
    single { UserPreferences(androidContext()) }
    single { AppPreferences(androidContext()) }
    // The app has one Room database, stored in the file "ez_money.db". Because it is a single,
    // every DAO and LocalDatabaseSource work on the same database instance.
    single { Room.databaseBuilder(androidContext(), EzMoneyDatabase::class.java, "ez_money.db").build() }
    // The note-history DAO is taken from the shared database above, so a get() of its type
    // resolves to that one instance.
    single { get<EzMoneyDatabase>().noteHistoryDao() }
    // This get() resolves to the EzMoneyDatabase above, whose tables LocalDatabaseSource clears.
    single { LocalDatabaseSource(get()) }
    single { InAppUpdateRepository(androidContext()) }
    single { BroadcastProvider(androidContext()) }
    single { NetworkDetectorFlow(androidContext()) }
    single { NotificationHelper(androidContext(), get()) }
    // RetryState is shared, so every class that receives it sees the same state.
    single { RetryState() }
    single { AdmobAdsManager(androidContext()) }
    single { AdmobRewardedAdManager(androidContext()) }
    single { BillingClientManager(androidContext()) }
    single { MonthlyStatisticWorkerManager(androidContext()) }
    // Requests for AccountRepository get this Firebase-backed one. It is built with the default
    // FirebaseAuth and FirebaseDatabase instances plus one more dependency found by type.
    single<AccountRepository> { FirebaseAccountRepository(FirebaseAuth.getInstance(), FirebaseDatabase.getInstance(), get()) }
    // This entry is registered only under CategoryRepository. CategorySeeder serves every request
    // for that interface, but a request for CategorySeeder by its own type finds no entry. Its
    // three get() arguments are resolved by type.
    single<CategoryRepository> { CategorySeeder(androidContext(), get(), get(), get()) }
    // bind registers the same instance under both TransactionRepositoryImpl and
    // TransactionRepository, so both kinds of request share one object.
    single { TransactionRepositoryImpl(get(), get(), get()) } bind TransactionRepository::class
    // One instance is shared under both NoteRepositoryImpl and NoteRepository.
    single { NoteRepositoryImpl(get(), get()) } bind NoteRepository::class
    single { StatisticRepository(androidContext(), get()) }
    single { PlanningRepository() }

    // Koin builds each viewModel entry through the ViewModel factory. One instance lives per
    // activity or fragment owner and survives configuration changes.
    viewModel { MainViewModel(get(), get(), get(), get(), get()) }
    viewModel { FirstViewModel(get()) }
    viewModel { HomeViewModel(get(), get(), get(), get()) }
    viewModel { TransactionPagerViewModel(get()) }
    viewModel { TransactionTabViewModel(get(), get()) }
    viewModel { IncomeGoalDialogViewModel(get()) }
    viewModel { TransactionHandlerViewModel(get(), get()) }
    viewModel { NoteViewModel(get(), get()) }
    viewModel { NoteHandlerViewModel(get(), get()) }
    viewModel { AccountViewModel(get(), get(), get()) }
    viewModel { ChangePasswordViewModel(get(), get()) }
    viewModel { CategoryViewModel(get(), get()) }
    viewModel { CategoryHandlerViewModel(get(), get()) }
    // The first constructor argument comes from the parameters the caller passes when it requests
    // this view model, and a request without one fails. The other two arguments come from the
    // graph.
    viewModel { params -> ParentCategorySelectionViewModel(params.get(), get(), get()) }
    viewModel { DefaultIncomeViewModel(get(), get()) }
    viewModel { DefaultSpendingViewModel(get(), get()) }
    viewModel { DefaultTransactionHandlerViewModel(get(), get()) }
    viewModel { ImportTransactionViewModel() }
    viewModel { StatisticViewModel(get()) }
    viewModel { DatePopupStatisticViewModel(get()) }
    viewModel { StatisticIncomeViewModel(get(), get()) }
    viewModel { StatisticSpendingViewModel(get(), get()) }
    viewModel { StatisticV2ViewModel(get()) }
    viewModel { StatisticTabViewModel(get(), get(), get(), get()) }
    viewModel { NavDrawerViewModel(get()) }
    viewModel { PlanningViewModel(get(), get(), get()) }
    // androidApplication() returns the Application given to androidContext at start, which
    // MoneyManagementApplication supplies. These two view models get it as their first argument.
    viewModel { AddPlanningViewModel(androidApplication(), get()) }
    viewModel { UpdatePlanningViewModel(androidApplication(), get()) }
    // As with the parent-category selection, the caller must pass the first argument, and the rest
    // is resolved by type.
    viewModel { params -> SearchViewModel(params.get(), get()) }
    viewModel { TransactionInAppViewModel(get(), get()) }
}
