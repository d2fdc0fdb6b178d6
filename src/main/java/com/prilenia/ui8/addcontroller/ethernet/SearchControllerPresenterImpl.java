/*
 * Presenter for the controller search. It fetches the Wi-Fi controller list and keeps only the
 * controllers that have no account and are not Linux Atom or plug hub devices. With no match it
 * asks the view for the delayed register prompt, with one match it selects that controller
 * directly, and with several it shows them as a list. A null response or a fetch error also leads
 * to the register prompt. The wizard type is read from shared preferences once, at construction,
 * and is sent to the view as an icon on every resume.
 */
package com.prilenia.ui8.addcontroller.ethernet;

import com.prilenia.presenter.BasePresenter;
import com.prilenia.ui8.dashboard.util.ControllerStatusKt;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;
import com.lordemex.data.service.mios.http.controller.models.ControllerWifi;
import com.lordemex.data.service.mios.http.controller.models.ControllersWifiArray;
import com.lordemex.domain.controller.ControllersWifiFetchUseCase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchControllerPresenterImpl extends BasePresenter<SearchControllerView> implements SearchControllerPresenter
{

    private final WirelessConnectionSubtype wizardType;

    public SearchControllerPresenterImpl(SearchControllerView view)
    {
        super(view);

        setDataActive(false);

        String wizardTypeString = SharedPreferencePersister.getInstance().get(Persister.Keys.ControllerWizardType);
        // A missing preference gives a null wizard type, which the view treats as having no icon
        // to show.
        wizardType = wizardTypeString == null ? null : WirelessConnectionSubtype.valueOf(wizardTypeString);
    }

    // Keeps only the controllers that are not linked to an account yet
    private ArrayList<ControllerWifi> filterUnassigned(Iterable<? extends ControllerWifi> controllers)
    {
        ArrayList<ControllerWifi> result = new ArrayList<>();
        Collection<ControllerWifi> unassigned = new ArrayList<>();
        for (ControllerWifi controller : controllers) {
            if (controller.pK_Account == null) {
                unassigned.add(controller);
            }
        }
        result.addAll(unassigned);
        return result;
    }

    /**
     * Static handlers take the presenter as an argument, and the subscription lambdas pass it in.
     * For example, three devices, one of them assigned and one a plug hub, leave one controller,
     * which is selected without showing a list.
     */
    private static final void onControllersFetched(final SearchControllerPresenterImpl presenter, final ControllersWifiArray controllersWifiArray)
    {
        if (controllersWifiArray != null)
        {
            ArrayList<ControllerWifi> unassinedArray = presenter.filterUnassigned(controllersWifiArray.devices);
            List<ControllerWifi> unassignedWithoutPlugHub = new ArrayList<>();

            for (final ControllerWifi controller : unassinedArray)
            {
                if (!ControllerStatusKt.isLinuxAtomOrPlugHub(controller))
                {
                    unassignedWithoutPlugHub.add(controller);
                }
            }

            // The size picks the outcome: 0 shows the delayed register prompt, 1 selects that
            // controller, and 2 or more show the list.
            switch (unassignedWithoutPlugHub.size())
            {
                case 0:
                {
                    presenter.presenterView.showRegisterPromptDelayed();
                    break;
                }
                case 1:
                {
                    presenter.presenterView.onControllerSelected(unassignedWithoutPlugHub.get(0));
                    break;
                }
                default:
                {
                    presenter.presenterView.showControllerList(unassignedWithoutPlugHub);
                    break;
                }
            }
        }
        else
        {
            presenter.presenterView.showRegisterPromptDelayed();
        }
    }

    /**
     * Every error is handled like an empty result, and the throwable itself is not used.
     */
    private static final void onControllersError(final SearchControllerPresenterImpl presenter, final Throwable throwable)
    {
        presenter.presenterView.showRegisterPromptDelayed();
    }

    @Override
    public void searchForControllers()
    {
        presenterView.showSearching();
        // Each call subscribes to a new fetch, so a retry starts its own request, which is added
        // to the presenter's subscriptions.
        addSubscription(new ControllersWifiFetchUseCase().execute().subscribe(next ->
            onControllersFetched(SearchControllerPresenterImpl.this, next), error ->
                    onControllersError(SearchControllerPresenterImpl.this, error)));
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        // The icon is pushed again on each resume so that a recreated view shows it too.
        presenterView.showWizardIcon(wizardType);
    }
}
