/*
 * Fetches the category list through the view model's repository, sorts it into groups and
 * publishes each group on one of the view model's LiveData fields. The class implements a suspend
 * lambda directly: invoke and create each build a fresh instance, and invokeSuspend runs as a
 * state machine keyed by label. It returns COROUTINE_SUSPENDED when the fetch suspends and
 * continues when resumed with the fetch's result. Any exception from the fetch or from the
 * grouping is logged and ends the coroutine with Unit, so callers never see the failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.splash

import android.app.Activity
import android.util.Log
import app.model.Category
import com.wellavio.sinardaily.viewmodel.SplashScreenViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

private const val TAG = "SplashScreenViewModel"

internal class GetCategoryCoroutine(
    val viewModel: SplashScreenViewModel,
    val activity: Activity,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?),
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // A new instance starts with label 0, and passing a successful Unit result enters the
        // first branch.
        return GetCategoryCoroutine(viewModel, activity, p2).invokeSuspend(Result.success(Unit))
    }

    /**
     * Holds 0 before the fetch starts and 1 once it has started; any other value reaches the else
     * branch and throws.
     */
    var label = 0

    // State machine: label 0 starts the category request, label 1 resumes after it suspended
    override fun invokeSuspend(p0: Result<Any?>): Any? {

        val coroutine_suspended = COROUTINE_SUSPENDED
        var result = p0.value
        when (label) {
            0 -> {
                p0.throwOnFailure()
                try {
                    // Set before starting the fetch so that a later resume of this continuation
                    // lands in branch 1.
                    label = 1
                    // Runs the fetch with this object as its continuation and without dispatching;
                    // if it completes at once, the list comes back directly and control falls
                    // through to the grouping.
                    result = suspend { viewModel.categoryRepository.getCategoryList(activity) }.startCoroutineUninterceptedOrReturn(this)
                    if (result === coroutine_suspended) {
                        return coroutine_suspended
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.toString())
                    return Unit
                }
            }
            1 -> {
                try {
                    // On resume, p0 carries the fetch's outcome, and a failure is rethrown here so
                    // it can be logged.
                    p0.throwOnFailure()
                } catch (e: Exception) {
                    Log.e(TAG, e.toString())
                    return Unit
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        try {
            val list = result as List<Category>
            // An empty list publishes nothing, so every LiveData keeps its previous value.
            if (list.size > 0) {
                Log.e(TAG, "is here")
                val list1 = arrayListOf<Category>()
                val navigationList = arrayListOf<Category>()
                val menuList = arrayListOf<Category>()
                val sdtvList = arrayListOf<Category>()
                val reportList = arrayListOf<Category>()

                for (cat in list) {
                    // Each category goes to exactly one of these two lists; for example,
                    // menuParent "0" with title "Reports" goes to menuList.
                    if (cat.menuParent == "0" && cat.title != "Reports" && cat.title != "SDTV")
                        navigationList.add(cat)
                    else
                        menuList.add(cat)

                    // Parent slugs, matched ignoring case, get view type 4 and skip the child
                    // checks, so every category is added to list1 exactly once.
                    if (cat.slug.equals("sdtv_parent", true)) {
                        cat.adjustableCategoryViewType = 4
                        list1.add(cat)
                        continue
                    }
                    if (cat.slug.equals("sdtv_child", true)) {
                        sdtvList.add(cat)
                    }
                    if (cat.slug.equals("report_main", true)) {
                        cat.adjustableCategoryViewType = 4
                        list1.add(cat)
                        continue
                    }
                    if (cat.slug.equals("report_sub", true)) {
                        reportList.add(cat)
                    }
                    list1.add(cat)
                }
                // LiveData.setValue must run on the main thread; a throw here is caught below,
                // leaving earlier fields already set.
                this.viewModel.sdtvLiveData.value = sdtvList
                this.viewModel.reportLiveData.value = reportList
                this.viewModel.menuLiveData.value = menuList
                this.viewModel.navigationLiveData.value = navigationList
                this.viewModel.categoryLiveData.value = list1
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GetCategoryCoroutine(viewModel, activity, completion)
    }
}
