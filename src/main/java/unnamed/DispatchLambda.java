/*
 * Implements many small one-argument functions in one class, choosing the behaviour from an
 * integer kind fixed at construction. invoke switches on that kind, answers simple kinds inline
 * and forwards the rest to five helpers: onCorruption, formatEntry, buildDescriptor, configureJson
 * and defineModule. Each helper switches on the same kind again. The cases cover wrapping view
 * groups, logging datastore corruption with the current process name, formatting map entries,
 * adding descriptor elements, setting two JSON flags and registering dependency definitions. A
 * caller must pass an argument whose type matches the instance's kind, because each case casts p0
 * directly and a mismatch throws ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.telbelix.moneymanagement.presentation.MainViewModel;
import com.telbelix.moneymanagement.presentation.screens.account.AccountViewModel;
import com.telbelix.moneymanagement.presentation.screens.account.changepassword.ChangePasswordViewModel;
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingincome.DefaultIncomeViewModel;
import com.telbelix.moneymanagement.presentation.screens.budgeting.budgetingspending.DefaultSpendingViewModel;
import com.telbelix.moneymanagement.presentation.screens.budgeting.handler.DefaultTransactionHandlerViewModel;
import com.telbelix.moneymanagement.presentation.screens.budgeting.importtransaction.ImportTransactionViewModel;
import com.telbelix.moneymanagement.presentation.screens.category.CategoryViewModel;
import com.telbelix.moneymanagement.presentation.screens.category.handler.CategoryHandlerViewModel;
import com.telbelix.moneymanagement.presentation.screens.category.selection.ParentCategorySelectionViewModel;
import com.telbelix.moneymanagement.presentation.screens.first.FirstViewModel;
import com.telbelix.moneymanagement.presentation.screens.home.HomeViewModel;
import com.telbelix.moneymanagement.presentation.screens.navigationdrawer.NavDrawerViewModel;
import com.telbelix.moneymanagement.presentation.screens.networkdetector.NetworkDetectorFlow;
import com.telbelix.moneymanagement.presentation.screens.note.NoteViewModel;
import com.telbelix.moneymanagement.presentation.screens.note.handler.NoteHandlerViewModel;
import com.telbelix.moneymanagement.presentation.screens.search.SearchViewModel;
import com.telbelix.moneymanagement.presentation.screens.statistic.StatisticViewModel;
import com.telbelix.moneymanagement.presentation.screens.statistic.datepopup.DatePopupStatisticViewModel;
import com.telbelix.moneymanagement.presentation.screens.statistic.income.StatisticIncomeViewModel;
import com.telbelix.moneymanagement.presentation.screens.statistic.spending.StatisticSpendingViewModel;
import com.telbelix.moneymanagement.presentation.screens.statisticv2.StatisticV2ViewModel;
import com.telbelix.moneymanagement.presentation.screens.statisticv2.tab.StatisticTabViewModel;
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.TransactionPagerViewModel;
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.handler.TransactionHandlerViewModel;
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.TransactionTabViewModel;
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.incomegoal.IncomeGoalDialogViewModel;
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.PlanningViewModel;
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.add.AddPlanningViewModel;
import com.telbelix.moneymanagement.presentation.screens.transaction.planning.handleplanningitem.update.UpdatePlanningViewModel;
import com.telbelix.moneymanagement.presentation.screens.transactioninapp.TransactionInAppViewModel;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

/** One-argument function whose behaviour is selected by {@link #kind}. */
public final class DispatchLambda extends x52 implements ui1 {
    /**
     * Shared instances for the kinds used elsewhere. The number passed to the constructor alone
     * decides what invoke and the helpers do. Kinds 3 to 8, 14 and 24 have no constant here, but
     * invoke still handles them.
     */
    public static final DispatchLambda VIEW_CHILDREN = new DispatchLambda(0);
    public static final DispatchLambda CONTEXT_VALUE = new DispatchLambda(1);
    public static final DispatchLambda PREFERENCE_ENTRY_FORMATTER = new DispatchLambda(2);
    public static final DispatchLambda SPEC_TYPE_NAME = new DispatchLambda(9);
    public static final DispatchLambda SIMPLE_CLASS_NAME = new DispatchLambda(10);
    /**
     * Kinds 11 and 12 both reach onCorruption, which sends 11 to its sessions branch and every
     * other kind, 12 among them, to its settings branch.
     */
    public static final DispatchLambda SESSIONS_CORRUPTION_HANDLER = new DispatchLambda(11);
    public static final DispatchLambda SETTINGS_CORRUPTION_HANDLER = new DispatchLambda(12);
    public static final DispatchLambda JSON_CONFIG = new DispatchLambda(13);
    /**
     * Kinds 15 to 19 and 29 all reach defineModule, where kind 29 is served by the default branch.
     */
    public static final DispatchLambda SINGLE_MODULE = new DispatchLambda(15);
    public static final DispatchLambda SERVICE_MODULE = new DispatchLambda(16);
    public static final DispatchLambda SECOND_SERVICE_MODULE = new DispatchLambda(17);
    public static final DispatchLambda BOUND_SERVICE_MODULE = new DispatchLambda(18);
    public static final DispatchLambda VIEW_MODEL_MODULE = new DispatchLambda(19);
    /**
     * Kind 20 returns its String argument itself after the argument check.
     */
    public static final DispatchLambda LINE_IDENTITY = new DispatchLambda(20);
    public static final DispatchLambda ELEMENT_CAST = new DispatchLambda(21);
    public static final DispatchLambda SUBTYPE_ELEMENT_CAST = new DispatchLambda(22);
    public static final DispatchLambda IDENTITY = new DispatchLambda(23);
    /**
     * Kinds 25 and 26 both reach buildDescriptor, where 25 adds nothing and 26 adds five named
     * elements.
     */
    public static final DispatchLambda EMPTY_DESCRIPTOR = new DispatchLambda(25);
    public static final DispatchLambda JSON_ELEMENT_DESCRIPTOR = new DispatchLambda(26);
    public static final DispatchLambda JSON_ENTRY_FORMATTER = new DispatchLambda(27);
    public static final DispatchLambda ELEMENT_CONVERTER = new DispatchLambda(28);
    public static final DispatchLambda BINDING_MODULE = new DispatchLambda(29);

    /** Selects which function this instance implements. */
    public final int kind;

    /**
     * The kind is final, so an instance keeps one behaviour for its whole lifetime; the constant 1
     * goes to the superclass constructor as is.
     */
    public DispatchLambda(int i) {
        super(1);
        this.kind = i;
    }

    /**
     * Both branches log a warning built from a fixed prefix, the current process name and a
     * trailing period, and then return a new ep2(true, 1). Only kind 11 takes the sessions prefix
     * and tag; any other kind takes the settings ones.
     */
    public final ep2 onCorruption(wg0 ex) {
        // Stays as initialised if none of the lookups below yields a name, so the message then
        // ends right after "in " and the period.
        String processName = "";
        switch (this.kind) {
            case 11: {
                jy0.k(ex, "ex");
                StringBuilder builder = new StringBuilder("CorruptionException in sessions DataStore in ");
                int sdk = Build.VERSION.SDK_INT;
                // Process.myProcessName exists only from API 33 and Application.getProcessName
                // only from API 28, so the SDK level picks the lookup. Example: on API 33 the
                // first call is used and je0.e() is never reached.
                if (sdk >= 33) {
                    processName = android.os.Process.myProcessName();
                    jy0.j(processName, "myProcessName()");
                } else {
                    String name;
                    // The short-circuit || skips getProcessName below API 28. Example: on API 30
                    // with getProcessName returning null, the code falls back to je0.e(); on API
                    // 26 it goes straight to je0.e().
                    if (sdk < 28 || (name = Application.getProcessName()) == null) {
                        name = je0.e();
                        // A null from the fallback leaves processName at its initial value rather
                        // than storing null.
                        if (name != null) {
                            processName = name;
                        }
                    } else {
                        processName = name;
                    }
                }
                // Passing ex as the throwable argument makes the log entry carry the exception
                // along with the message.
                Log.w("FirebaseSessionsRepo", builder.append(processName).append('.').toString(), ex);
                return new ep2(true, 1);
            }
            // Reached through invoke by kind 12; it repeats the lookup order above but uses the
            // settings prefix and the "SessionsSettings" tag.
            default: {
                jy0.k(ex, "ex");
                StringBuilder builder = new StringBuilder("CorruptionException in settings DataStore in ");
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 33) {
                    processName = android.os.Process.myProcessName();
                    jy0.j(processName, "myProcessName()");
                } else {
                    String name;
                    if (sdk < 28 || (name = Application.getProcessName()) == null) {
                        name = je0.e();
                        if (name != null) {
                            processName = name;
                        }
                    } else {
                        processName = name;
                    }
                }
                Log.w("SessionsSettings", builder.append(processName).append('.').toString(), ex);
                return new ep2(true, 1);
            }
        }
    }

    /**
     * Kind 2 builds two spaces, the key's a field, " = " and the value. Any other kind, which
     * through invoke is 27, writes the key through k24.a and then appends a colon and the value's
     * string form. Example for kind 2: a key whose a is "x" and a value 5 give "  x = 5".
     */
    public final String formatEntry(Map.Entry entry) {
        switch (this.kind) {
            case 2:
                jy0.k(entry, "entry");
                // Casts the key to v23, so a map with keys of another type throws
                // ClassCastException here. A null value prints as "null" through string
                // concatenation.
                return "  " + ((v23) entry.getKey()).a + " = " + entry.getValue();
            default: {
                jy0.k(entry, "<name for destructuring parameter 0>");
                String key = (String) entry.getKey();
                // The key must be a String and the value a w12, otherwise the casts throw.
                w12 value = (w12) entry.getValue();
                StringBuilder builder = new StringBuilder();
                // The key goes through k24.a rather than a plain append before the colon is added.
                k24.a(builder, key);
                String text = builder.append(':').append(value).toString();
                jy0.j(text, "toString(...)");
                return text;
            }
        }
    }

    /**
     * Kind 25 only checks its argument and leaves the builder unchanged. Every other kind, which
     * through invoke is 26, adds five elements, each pairing a name with a c22 built from one xu1
     * field.
     */
    public final void buildDescriptor(o60 buildSerialDescriptor) {
        switch (this.kind) {
            case 25:
                jy0.k(buildSerialDescriptor, "$this$null");
                return;
            default:
                jy0.k(buildSerialDescriptor, "$this$buildSerialDescriptor");
                // The elements are added in this sequence: JsonPrimitive, JsonNull, JsonLiteral,
                // JsonObject, JsonArray.
                o60.a(buildSerialDescriptor, "JsonPrimitive", new c22(xu1.x));
                o60.a(buildSerialDescriptor, "JsonNull", new c22(xu1.y));
                o60.a(buildSerialDescriptor, "JsonLiteral", new c22(xu1.z));
                o60.a(buildSerialDescriptor, "JsonObject", new c22(xu1.A));
                o60.a(buildSerialDescriptor, "JsonArray", new c22(xu1.B));
                return;
        }
    }

    /**
     * Both branches set fields c and h of the given m12 to true, so kinds 13 and 14 leave the same
     * state.
     */
    public final void configureJson(m12 json) {
        switch (this.kind) {
            case 13:
                jy0.k(json, "$this$Json");
                json.c = true;
                json.h = true;
                return;
            default:
                jy0.k(json, "$this$Json");
                json.c = true;
                json.h = true;
                return;
        }
    }

    /**
     * Every definition shares rootQualifier and keys its type with be3.a. Definitions built with
     * the value 1 go through gu3.h together with the module, and are also added to module.c when
     * module.a is true. Definitions built with the value 2 are handed to module.a inside a u61 and
     * never touch module.c.
     */
    public final void defineModule(bn2 module) {
        m24 rootQualifier = kn3.e;
        switch (this.kind) {
            case 15: {
                jy0.k(module, "$this$module");
                // Kind 15 defines one r51 entry backed by a new le.
                sw3 single = gu3.h(new ct(rootQualifier, be3.a(r51.class), new le(), 1), module);
                // The definition is collected in module.c only when the module's a flag is set;
                // otherwise it is left only with gu3.h.
                if (module.a) {
                    module.c.add(single);
                }
                return;
            }
            case 16: {
                jy0.k(module, "$this$module");
                ModuleDefinition flowModule = ModuleDefinition.flowFactory;
                sw3 single = gu3.h(new ct(rootQualifier, be3.a(AsyncDispatcher.class), flowModule, 1), module);
                // The set and the flag are read once and reused for each of the eleven definitions
                // in this case.
                HashSet instances = module.c;
                boolean eager = module.a;
                if (eager) {
                    instances.add(single);
                }
                ModuleDefinition repositoryModule = ModuleDefinition.repositoryFactory;
                single = gu3.h(new ct(rootQualifier, be3.a(UserPreferences.class), repositoryModule, 1), module);
                if (eager) {
                    instances.add(single);
                }
                ModuleDefinition dispatcherModule = ModuleDefinition.dispatcherFactory;
                single = gu3.h(new ct(rootQualifier, be3.a(eg.class), dispatcherModule, 1), module);
                if (eager) {
                    instances.add(single);
                }
                ModuleDefinition stateModule = ModuleDefinition.stateFactory;
                single = gu3.h(new ct(rootQualifier, be3.a(s3.class), stateModule, 1), module);
                if (eager) {
                    instances.add(single);
                }
                ModuleDefinition resourceModule = ModuleDefinition.resourceFactory;
                single = gu3.h(new ct(rootQualifier, be3.a(AdsManager.class), resourceModule, 1), module);
                if (eager) {
                    instances.add(single);
                }
                ModuleDefinition preferencesModule = ModuleDefinition.preferencesFactory;
                single = gu3.h(new ct(rootQualifier, be3.a(s51.class), preferencesModule, 1), module);
                if (eager) {
                    instances.add(single);
                }
                ModuleDefinition networkModule = ModuleDefinition.networkFactory;
                single = gu3.h(new ct(rootQualifier, be3.a(NetworkDetectorFlow.class), networkModule, 1), module);
                if (eager) {
                    instances.add(single);
                }
                // The last four definitions in this case use fresh me, ne, oe and pe objects
                // instead of shared ModuleDefinition fields.
                single = gu3.h(new ct(rootQualifier, be3.a(in2.class), new me(), 1), module);
                if (eager) {
                    instances.add(single);
                }
                single = gu3.h(new ct(rootQualifier, be3.a(s63.class), new ne(), 1), module);
                if (eager) {
                    instances.add(single);
                }
                single = gu3.h(new ct(rootQualifier, be3.a(BillingClientManager.class), new oe(), 1), module);
                if (eager) {
                    instances.add(single);
                }
                single = gu3.h(new ct(rootQualifier, be3.a(h7.class), new pe(), 1), module);
                if (eager) {
                    instances.add(single);
                }
                return;
            }
            case 17: {
                jy0.k(module, "$this$module");
                // Kind 17 defines four entries, jt0, lg, nw and wi2, each with a fresh factory
                // object and the same collection rule.
                sw3 single = gu3.h(new ct(rootQualifier, be3.a(jt0.class), new qe(), 1), module);
                HashSet instances = module.c;
                boolean eager = module.a;
                if (eager) {
                    instances.add(single);
                }
                single = gu3.h(new ct(rootQualifier, be3.a(lg.class), new re(), 1), module);
                if (eager) {
                    instances.add(single);
                }
                single = gu3.h(new ct(rootQualifier, be3.a(nw.class), new se(), 1), module);
                if (eager) {
                    instances.add(single);
                }
                single = gu3.h(new ct(rootQualifier, be3.a(wi2.class), new te(), 1), module);
                if (eager) {
                    instances.add(single);
                }
                return;
            }
            case 18: {
                jy0.k(module, "$this$module");
                // Kind 18 defines o13 and then ties n13 to the same definition as a second type.
                ux1 bound = gu3.h(new ct(rootQualifier, be3.a(o13.class), ModuleDefinition.detectorFactory, 1), module);
                if (module.a) {
                    module.c.add(bound);
                }
                n60 secondaryType = be3.a(n13.class);
                // t80.v takes the current f collection and n13's key, and its result replaces f.
                // module.b then receives a key built by gq2.v from that type and the definition's
                // c and a fields, together with the same bound object.
                bound.a.f = t80.v((Collection) bound.a.f, secondaryType);
                module.b(gq2.v(secondaryType, bound.a.c, bound.a.a), bound);
                return;
            }
            case 19: {
                jy0.k(module, "$this$module");
                // Kind 19 registers twenty-five view model entries, all with the value 2, so none
                // goes through gu3.h or module.c. The first uses a shared ModuleDefinition field;
                // the others use fresh factory objects.
                module.a(new u61(new ct(rootQualifier, be3.a(MainViewModel.class), ModuleDefinition.mainViewModelFactory, 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(NavDrawerViewModel.class), new ef(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(PlanningViewModel.class), new kf(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(FirstViewModel.class), new lf(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(AddPlanningViewModel.class), new mf(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(UpdatePlanningViewModel.class), new nf(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(TransactionPagerViewModel.class), new of(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(DatePopupStatisticViewModel.class), new pf(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(IncomeGoalDialogViewModel.class), new qf(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(DefaultIncomeViewModel.class), new rf(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(DefaultSpendingViewModel.class), new ue(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(StatisticIncomeViewModel.class), new ve(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(StatisticSpendingViewModel.class), new we(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(StatisticViewModel.class), new xe(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(SearchViewModel.class), new ye(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(NoteViewModel.class), new ze(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(NoteHandlerViewModel.class), new af(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(AccountViewModel.class), new bf(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(ChangePasswordViewModel.class), new cf(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(PlanningViewModel.class), new df(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(HomeViewModel.class), new ff(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(StatisticV2ViewModel.class), new gf(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(StatisticTabViewModel.class), new hf(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(TransactionInAppViewModel.class), new if_(), 2)));
                module.a(new u61(new ct(rootQualifier, be3.a(TransactionHandlerViewModel.class), new jf(), 2)));
                return;
            }
            // Through invoke, only kind 29 gets here. It makes two plain definitions, six
            // definitions that each also get a second type, and six view model entries with the
            // value 2.
            default: {
                jy0.k(module, "$this$module");
                ModuleDefinition databaseModule = ModuleDefinition.databaseFactory;
                sw3 single = gu3.h(new ct(rootQualifier, be3.a(j7.class), databaseModule, 1), module);
                HashSet instances = module.c;
                boolean eager = module.a;
                if (eager) {
                    instances.add(single);
                }
                ModuleDefinition supportModule = ModuleDefinition.supportFactory;
                single = gu3.h(new ct(rootQualifier, be3.a(ou.class), supportModule, 1), module);
                if (eager) {
                    instances.add(single);
                }
                ModuleDefinition serviceModule = ModuleDefinition.serviceFactory;
                // The result is kept as ux1 here because a second type, d3, is appended to it
                // below, as in case 18.
                ux1 bound = gu3.h(new ct(rootQualifier, be3.a(s3.class), serviceModule, 1), module);
                if (eager) {
                    instances.add(bound);
                }
                n60 secondaryType = be3.a(d3.class);
                // Each second type follows the same two steps: extend the f collection, then call
                // module.b with a key from gq2.v and the same definition.
                bound.a.f = t80.v((Collection) bound.a.f, secondaryType);
                module.b(gq2.v(secondaryType, bound.a.c, bound.a.a), bound);
                ModuleDefinition budgetServiceModule = ModuleDefinition.budgetServiceFactory;
                bound = gu3.h(new ct(rootQualifier, be3.a(CategorySeeder.class), budgetServiceModule, 1), module);
                if (eager) {
                    instances.add(bound);
                }
                secondaryType = be3.a(CategoryRepository.class);
                bound.a.f = t80.v((Collection) bound.a.f, secondaryType);
                module.b(gq2.v(secondaryType, bound.a.c, bound.a.a), bound);
                ModuleDefinition syncModule = ModuleDefinition.syncFactory;
                bound = gu3.h(new ct(rootQualifier, be3.a(wv1.class), syncModule, 1), module);
                if (eager) {
                    instances.add(bound);
                }
                secondaryType = be3.a(tv1.class);
                bound.a.f = t80.v((Collection) bound.a.f, secondaryType);
                module.b(gq2.v(secondaryType, bound.a.c, bound.a.a), bound);
                ModuleDefinition defaultModule = ModuleDefinition.defaultFactory;
                bound = gu3.h(new ct(rootQualifier, be3.a(cu2.class), defaultModule, 1), module);
                if (eager) {
                    instances.add(bound);
                }
                secondaryType = be3.a(yt2.class);
                bound.a.f = t80.v((Collection) bound.a.f, secondaryType);
                module.b(gq2.v(secondaryType, bound.a.c, bound.a.a), bound);
                // These three factories come from nq0 fields b, c and d rather than from
                // ModuleDefinition.
                bound = gu3.h(new ct(rootQualifier, be3.a(f14.class), nq0.b, 1), module);
                if (eager) {
                    instances.add(bound);
                }
                secondaryType = be3.a(e14.class);
                bound.a.f = t80.v((Collection) bound.a.f, secondaryType);
                module.b(gq2.v(secondaryType, bound.a.c, bound.a.a), bound);
                bound = gu3.h(new ct(rootQualifier, be3.a(TransactionRepositoryImpl.class), nq0.c, 1), module);
                if (eager) {
                    instances.add(bound);
                }
                secondaryType = be3.a(TransactionRepository.class);
                bound.a.f = t80.v((Collection) bound.a.f, secondaryType);
                module.b(gq2.v(secondaryType, bound.a.c, bound.a.a), bound);
                // From here on, entries use the value 2 and go straight to module.a, so the eager
                // flag no longer applies.
                module.a(new u61(new ct(rootQualifier, be3.a(DefaultTransactionHandlerViewModel.class), nq0.d, 2)));
                ModuleDefinition importModule = ModuleDefinition.importViewModelFactory;
                module.a(new u61(new ct(rootQualifier, be3.a(ImportTransactionViewModel.class), importModule, 2)));
                ModuleDefinition categoryModule = ModuleDefinition.categoryViewModelFactory;
                module.a(new u61(new ct(rootQualifier, be3.a(CategoryViewModel.class), categoryModule, 2)));
                ModuleDefinition categoryHandlerModule = ModuleDefinition.categoryHandlerViewModelFactory;
                module.a(new u61(new ct(rootQualifier, be3.a(CategoryHandlerViewModel.class), categoryHandlerModule, 2)));
                ModuleDefinition parentCategoryModule = ModuleDefinition.parentCategoryViewModelFactory;
                module.a(new u61(new ct(rootQualifier, be3.a(ParentCategorySelectionViewModel.class), parentCategoryModule, 2)));
                ModuleDefinition transactionTabModule = ModuleDefinition.transactionTabViewModelFactory;
                module.a(new u61(new ct(rootQualifier, be3.a(TransactionTabViewModel.class), transactionTabModule, 2)));
                return;
            }
        }
    }

    /**
     * Casts p0 according to the kind, so the caller must match the argument type to the instance.
     * Kinds that forward to a void helper return unit; the others return the computed value or
     * null.
     */
    @Override
    public final Object invoke(Object p0) {
        // Returned by kinds 13 to 19, 25, 26 and any kind reaching the default branch.
        mg4 unit = mg4.a;
        switch (this.kind) {
            case 0: {
                View it = (View) p0;
                // A view that is not a ViewGroup yields null, and so does a null argument, since
                // instanceof is false for null. Only a ViewGroup is wrapped in a vm4 with 0.
                ViewGroup viewGroup = it instanceof ViewGroup ? (ViewGroup) it : null;
                if (viewGroup != null) {
                    return new vm4(viewGroup, 0);
                }
                return null;
            }
            case 1:
                // The context only passes the check and is otherwise unused; the result is always
                // c01.a.
                jy0.k((Context) p0, "it");
                return c01.a;
            case 2:
                return formatEntry((Map.Entry) p0);
            // Kinds 3 to 5 each call one method on a w34 and return its result; kind 6 returns
            // null for any w34.
            case 3: {
                w34 obj = (w34) p0;
                jy0.k(obj, "obj");
                return obj.j();
            }
            case 4: {
                w34 db = (w34) p0;
                jy0.k(db, "db");
                return db.F();
            }
            case 5: {
                w34 obj = (w34) p0;
                jy0.k(obj, "obj");
                return obj.A();
            }
            case 6:
                jy0.k((w34) p0, "it");
                return null;
            // Kinds 7 and 8 do the same for a c44, calling S and p respectively.
            case 7: {
                c44 obj = (c44) p0;
                jy0.k(obj, "obj");
                return obj.S();
            }
            case 8: {
                c44 obj = (c44) p0;
                jy0.k(obj, "obj");
                return obj.p();
            }
            case 9: {
                rv4 spec = (rv4) p0;
                jy0.k(spec, "spec");
                // A spec whose d() is true is named "Periodic"; any other spec is named "OneTime".
                return spec.d() ? "Periodic" : "OneTime";
            }
            case 10: {
                id0 it = (id0) p0;
                jy0.k(it, "it");
                // Returns the runtime class's simple name, so a subclass of id0 reports its own
                // name rather than id0's.
                return it.getClass().getSimpleName();
            }
            // Both kinds share the helper, which picks the message and tag from the kind.
            case 11:
                return onCorruption((wg0) p0);
            case 12:
                return onCorruption((wg0) p0);
            case 13:
                configureJson((m12) p0);
                return unit;
            case 14:
                configureJson((m12) p0);
                return unit;
            case 15:
                defineModule((bn2) p0);
                return unit;
            case 16:
                defineModule((bn2) p0);
                return unit;
            case 17:
                defineModule((bn2) p0);
                return unit;
            case 18:
                defineModule((bn2) p0);
                return unit;
            case 19:
                defineModule((bn2) p0);
                return unit;
            case 20:
                // The same String object is returned, so the result is identical to the input.
                jy0.k((String) p0, "line");
                return (String) p0;
            case 21: {
                // Narrows the element to fg0 when it is one and returns null otherwise, including
                // for a null element; kind 22 does the same for r31.
                bg0 element = (bg0) p0;
                if (element instanceof fg0) {
                    return (fg0) element;
                }
                return null;
            }
            case 22: {
                bg0 element = (bg0) p0;
                if (element instanceof r31) {
                    return (r31) element;
                }
                return null;
            }
            // Kind 23 returns its argument as is, null included; kind 24 returns null whatever it
            // receives.
            case 23:
                return p0;
            case 24:
                return null;
            case 25:
                buildDescriptor((o60) p0);
                return unit;
            case 26:
                buildDescriptor((o60) p0);
                return unit;
            case 27:
                return formatEntry((Map.Entry) p0);
            case 28: {
                t32 it = (t32) p0;
                // Kind 28 checks the argument and returns whatever u32.a produces for it.
                jy0.k(it, "it");
                return u32.a(it);
            }
            // Catches kind 29 and any number outside 0 to 28, such as 30 or -1, casting p0 to bn2
            // and running defineModule's default branch.
            default:
                defineModule((bn2) p0);
                return unit;
        }
    }
}
