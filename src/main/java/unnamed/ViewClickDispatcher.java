/*
 * Types 0 to 7 each have their own branch, and any other value falls to the navigation-bar branch.
 * Each branch casts the target, and often the clicked view, to the class it expects without
 * checking, so type and target must be paired when the listener is built. The branches cover alert
 * dialog buttons, tab selection, collapsing a toolbar item, share buttons, finishing an activity,
 * cancelling a bottom sheet, a two-state toggle and navigation menu items.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.appcompat.widget.Toolbar;

import com.facebook.FacebookButtonBase;
import com.facebook.share.widget.ShareButtonBase;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

// Click listener shared by several views; the type selects the action performed on the target.
public final class ViewClickDispatcher implements View.OnClickListener
{
    public final int type;
    public final Object target;

    public ViewClickDispatcher(Object obj, int type)
    {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view)
    {
        int i = type;
        Object obj = target;
        switch(i)
        {
            case 0:
                AlertDialogController controller = (AlertDialogController) obj;
                Button button1 = controller.positiveButton;
                Button button2 = controller.negativeButton;
                Button button3 = controller.neutralButton;
                // The clicked button's own message, when it has one, is sent first.
                Message message = null;
                // Buttons are matched by identity, and a button with no stored message sends
                // nothing here. Message.obtain hands out a fresh copy, so the stored message can
                // be reused on later clicks.
                if(view == button1 && controller.positiveMessage != null)
                {
                    message = Message.obtain(controller.positiveMessage);
                }
                else if(view == button2 && controller.negativeMessage != null)
                {
                    message = Message.obtain(controller.negativeMessage);
                }
                else if(view == button3 && controller.neutralMessage != null)
                {
                    message = Message.obtain(controller.neutralMessage);
                }
                if(message != null)
                {
                    message.sendToTarget();
                }
                // Every click routed here then posts message code 1 with the dialog as its payload
                // to the controller's handler.
                Message obtain = controller.handler.obtainMessage(1, controller.dialog);
                obtain.sendToTarget();
                return;

            case 1:
                ((TabView) view).tab.select();
                // Once the tab is selected, each child is marked selected only if it is the
                // clicked view, so at most one child stays selected.
                for(int index = 0, count = ((ScrollingTabContainerView) obj).b.getChildCount(); index < count; index++)
                {
                    View childAt = ((ScrollingTabContainerView) obj).b.getChildAt(index);
                    childAt.setSelected(childAt == view);
                }
                return;

            case 2:
                // If either g0 or its b is null, the click does nothing.
                MenuItemEntry expandedItem = (((Toolbar) obj).g0 == null ? null : ((Toolbar) obj).g0.b);
                if(expandedItem != null)
                {
                    expandedItem.collapseActionView();
                }
                return;

            case 3:
                // If CrashShield reports this listener as crashing, the whole branch is skipped.
                // The inner guard covers only the button's own listener, so a throw there is
                // handled and the getDialog().d(...) call still runs.
                if(!CrashShield.isCrashing(this))
                {
                    try
                    {
                        FacebookButtonBase shareButtonBase = (ShareButtonBase) obj;
                        int ignored = ShareButtonBase.D;
                        if(!CrashShield.isCrashing(shareButtonBase))
                        {
                            try
                            {
                                // The button's stored listener c, when set, gets the click before
                                // the share content is passed on.
                                View.OnClickListener listener = shareButtonBase.c;
                                if(listener != null)
                                {
                                    listener.onClick(view);
                                }
                            }
                            catch(Throwable error)
                            {
                                CrashShield.handleThrowable(shareButtonBase, error);
                            }
                        }
                        ((ShareButtonBase) obj).getDialog().d(((ShareButtonBase) obj).getShareContent());
                    }
                    catch(Throwable outerError)
                    {
                        CrashShield.handleThrowable(this, outerError);
                    }
                }
                return;

            case 4:
                ActivityDelegate delegate = (ActivityDelegate) obj;
                // The state is set to 2 before the activity is asked to finish.
                delegate.state = 2;
                delegate.activity.finish();
                return;

            case 5:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) obj;
                // Nothing happens unless A is set and the dialog is showing.
                if(bottomSheetDialog.A && bottomSheetDialog.isShowing())
                {
                    // The windowCloseOnTouchOutside attribute is read only once, defaulting to
                    // true. B holds the value and C marks it as read, so later clicks reuse B.
                    if(!bottomSheetDialog.C)
                    {
                        TypedArray obtainStyledAttributes = bottomSheetDialog.getContext().obtainStyledAttributes(new int[]
                                {android.R.attr.windowCloseOnTouchOutside});
                        bottomSheetDialog.B = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        bottomSheetDialog.C = true;
                    }
                    if(bottomSheetDialog.B)
                    {
                        bottomSheetDialog.cancel();
                    }
                }
                return;

            case 6:
                TwoStateController toggle = (TwoStateController) obj;
                int state = toggle.state;
                // States 2 and 1 swap, and any other value is left unchanged.
                if(state == 2)
                {
                    toggle.setState(1);
                }
                else if(state == 1)
                {
                    toggle.setState(2);
                }
                return;

            case 7:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavigationMenuController presenter = (NavigationMenuController) obj;
                NavigationMenuAdapter adapter = presenter.adapter;
                if(adapter != null)
                {
                    // updateSuspended is true only while performItemAction and setCheckedItem run.
                    // It is cleared on whichever adapter is current afterwards.
                    adapter.updateSuspended = true;
                }
                MenuItemEntry itemData = navigationMenuItemView.getItemData();
                boolean handled = presenter.menu.performItemAction(itemData, presenter, 0);
                boolean checked = true;
                // The item counts as checked only if it exists, is checkable and performItemAction
                // reports it handled. For example, a handled item that is not checkable skips both
                // setCheckedItem and updateMenuView.
                if(itemData == null || !itemData.isCheckable() || !handled)
                {
                    checked = false;
                }
                else
                {
                    presenter.adapter.setCheckedItem(itemData);
                }
                NavigationMenuAdapter currentAdapter = presenter.adapter;
                if(currentAdapter != null)
                {
                    currentAdapter.updateSuspended = false;
                }
                if(checked)
                {
                    presenter.updateMenuView(false);
                }
                return;

            default:
                // The clicked view must be a NavigationBarItemView.
                MenuItemEntry itemData2 = ((NavigationBarItemView) view).getItemData();
                NavigationBarMenuView navigationBarMenuView = (NavigationBarMenuView) obj;
                // The item is checked here only when performItemAction on V returns false. A true
                // result leaves it untouched.
                if(!navigationBarMenuView.V.performItemAction(itemData2, navigationBarMenuView.U, 0))
                {
                    itemData2.setChecked(true);
                }
                return;
        }
    }
}
