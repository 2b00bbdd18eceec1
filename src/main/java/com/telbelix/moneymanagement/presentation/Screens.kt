/*
 * Catalogues the app's navigable screens. Each entry passes a lambda that builds one fragment, so
 * the fragment is created only when that lambda is invoked, not when the entry is constructed.
 * Argument-free screens are singleton objects. Screens that need data are classes whose
 * constructor values the lambda captures and forwards to the fragment's factory. Entries built on
 * IdScreen also supply a fixed numeric id; Screen entries supply only the lambda.
 */
package com.telbelix.moneymanagement.presentation

import com.telbelix.moneymanagement.presentation.screens.account.AccountFragment
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.model.BudgetingIncome
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.model.BudgetingSpending
import com.telbelix.moneymanagement.presentation.screens.budgeting.handler.DefaultTransactionHandlerFragment
import com.telbelix.moneymanagement.presentation.screens.category.CategoryFragment
import com.telbelix.moneymanagement.presentation.screens.category.handler.CategoryHandlerFragment
import com.telbelix.moneymanagement.presentation.screens.category.selection.ParentCategorySelectionFragment
import com.telbelix.moneymanagement.presentation.screens.first.FirstFragment
import com.telbelix.moneymanagement.presentation.screens.first.login.LoginFragment
import com.telbelix.moneymanagement.presentation.screens.first.signup.SignupFragment
import com.telbelix.moneymanagement.presentation.screens.home.HomeFragment
import com.telbelix.moneymanagement.presentation.screens.note.NoteFragment
import com.telbelix.moneymanagement.presentation.screens.search.SearchFragment
import com.telbelix.moneymanagement.presentation.screens.splash.SplashFragment
import com.telbelix.moneymanagement.presentation.screens.statistic.StatisticFragment
import com.telbelix.moneymanagement.presentation.screens.statisticv2.StatisticV2PagerFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.TransactionPagerFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.handler.TransactionHandlerFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDate
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.IncomeDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.models.SpendingDetail
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.PlanningFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.add.AddPlanningFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.update.UpdatePlanningFragment
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.models.PlanningItem
import com.telbelix.moneymanagement.presentation.screens.transactioninapp.TransactionInAppFragment
import unnamed.IdScreen
import unnamed.Screen

object Screens {

    /**
     * The IdScreen ids in this file are 0 to 6, each used once; plain Screen entries carry no id.
     */
    object Splash: IdScreen(
        id = 0,
        screen = { SplashFragment() }
    )

    /**
     * Unlike Splash, this builds its fragment through the plain constructor rather than a
     * newInstance factory.
     */
    object First: IdScreen(
        id = 1,
        screen = { FirstFragment() }
    )

    /**
     * SignIn and SignUp have no id.
     */
    object SignIn: Screen(
        screen = { LoginFragment.newInstance() }
    )

    object SignUp: Screen(
        screen = { SignupFragment.newInstance() }
    )

    object Home: IdScreen(
        id = 2,
        screen = { HomeFragment() }
    )

    /**
     * The id stays 3 whatever tab is chosen, so Transaction(1) and Transaction() both report id 3.
     * Only the fragment differs: TransactionPagerFragment.newInstance receives 1 or 0.
     */
    class Transaction(
        incomeSpendingTabId: Int = 0
    ): IdScreen(
        id = 3,
        screen = { TransactionPagerFragment.newInstance(incomeSpendingTabId) }
    )

    /**
     * transactionDate has no default and must always be given. The other four arguments are
     * optional, and the two flags default to true. Kotlin evaluates default arguments on each
     * constructor call, so every instance built without income or spending gets its own fresh
     * IncomeDetail and SpendingDetail.
     */
    class TransactionHandler(
        isEditable: Boolean = true,
        isAddTransaction: Boolean = true,
        transactionDate: IncomeDate,
        income: IncomeDetail = IncomeDetail(),
        spending: SpendingDetail = SpendingDetail()
    ): Screen(
        screen = {
            TransactionHandlerFragment.newInstance(
                isEditable = isEditable,
                isAddTransaction = isAddTransaction,
                incomeDate = transactionDate,
                income = income,
                spending = spending
            )
        }
    )

    /**
     * Note and Account take ids 4 and 5 and each build their fragment through newInstance.
     */
    object Note: IdScreen(
        id = 4,
        screen = { NoteFragment.newInstance() }
    )

    object Account: IdScreen(
        id = 5,
        screen = { AccountFragment.newInstance() }
    )

    /** The drawer's planning section, a root tab of its own. */
    object Planning: IdScreen(
        id = 6,
        screen = { PlanningFragment() }
    )

    /**
     * Statistic and StatisticV2 are separate plain screens. The first builds StatisticFragment and
     * the second builds StatisticV2PagerFragment.
     */
    object Statistic: Screen(
        screen = { StatisticFragment.newInstance() }
    )

    /**
     * A PlanningItem is required here, whereas AddPlanning takes no input at all.
     */
    class UpdatePlanning(
        planningItem: PlanningItem
    ): Screen(
        screen = { UpdatePlanningFragment.newInstance(planningItem) }
    )

    object AddPlanning: Screen(
        screen = { AddPlanningFragment.newInstance() }
    )

    object TransactionInApp: Screen(
        screen = { TransactionInAppFragment.newInstance() }
    )

    /**
     * Unlike TransactionHandler, this takes no date and no isEditable flag. It forwards only the
     * add flag and the two budgeting models, which default to new empty instances.
     */
    class DefaultTransactionHandler(
        isAddTransaction: Boolean = true,
        budgetingIncome: BudgetingIncome = BudgetingIncome(),
        budgetingSpending: BudgetingSpending = BudgetingSpending()
    ): Screen(
        screen = {
            DefaultTransactionHandlerFragment.newInstance(
                isAddTransaction = isAddTransaction,
                budgetingIncome = budgetingIncome,
                budgetingSpending = budgetingSpending
            )
        }
    )

    object StatisticV2: Screen(
        screen = { StatisticV2PagerFragment.newInstance() }
    )

    /**
     * searchType defaults to 1 and is passed through unchanged to SearchFragment.newInstance.
     */
    class Search(
        searchType: Int = 1
    ): Screen(
        screen = { SearchFragment.newInstance(searchType) }
    )

    /**
     * The flag defaults to false, so Category() builds CategoryFragment.newInstance(false).
     */
    class Category(
        isFromTransactionHandlerScreen: Boolean = false
    ): Screen(
        screen = { CategoryFragment.newInstance(isFromTransactionHandlerScreen) }
    )

    /**
     * The model type is written out in full because, inside Screens, the bare name Category
     * resolves to the nested Category screen class declared just above.
     */
    class CategoryHandler(
        category: com.telbelix.moneymanagement.presentation.screens.category.models.Category =
            com.telbelix.moneymanagement.presentation.screens.category.models.Category()
    ): Screen(
        screen = { CategoryHandlerFragment.newInstance(category) }
    )

    /**
     * This uses the same fully qualified model type and the same fresh default Category as
     * CategoryHandler. That Category value is handed to
     * ParentCategorySelectionFragment.newInstance.
     */
    class ParentCategorySelection(
        category: com.telbelix.moneymanagement.presentation.screens.category.models.Category =
            com.telbelix.moneymanagement.presentation.screens.category.models.Category()
    ): Screen(
        screen = { ParentCategorySelectionFragment.newInstance(category) }
    )

}
