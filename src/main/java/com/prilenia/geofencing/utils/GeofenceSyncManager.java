/*
 * Keeps the device's registered geofences in step with the user's geofence list. Construction
 * subscribes to the current controller and to controller changes. Each non-null controller's user
 * data is mapped to its geofence list, written to the cache and diffed against the previously
 * cached list, so stale tags are unregistered and changed ones registered through GeofenceManager.
 * Radii under 250 are saved again as 250 and raised to 250 whenever a tag is registered. A
 * separate fetch path replaces all registered geofences with the remote tags when geofencing is
 * ready and an account exists. The single instance is created lazily and follows one user-data
 * subscription at a time.
 */
package com.prilenia.geofencing.utils;

import com.prilenia.geofencing.manager.GeofenceManager;
import com.prilenia.geofencing.models.GeofenceTag;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.http.controller.geofence.GeofenceCacheService;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.connection.ControllerSource;
import com.lordemex.domain.geofence.GeofenceTagDeleteUseCase;
import com.lordemex.domain.geofence.GetCurrentUserGeofencesUseCase;
import com.lordemex.domain.geofence.SaveGeofenceTagUseCase;
import com.lordemex.domain.geofence.util.GeofenceListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class GeofenceSyncManager {
    /**
     * Set on the first getInstance call and reused afterwards.
     */
    private static GeofenceSyncManager instance;

    /**
     * The one live user-data subscription. It is replaced on each new controller and unsubscribed
     * when the controller becomes null.
     */
    private Subscription subscription;

    /**
     * Replaces rather than merges: every registered geofence is removed first, then each tag is
     * registered with radius at least 250. An empty list leaves nothing registered. It returns
     * null to fit the Void map step.
     */
    private Void handleGeoTags(List<GeoTag> geoTags) {
        GeofenceManager.getController().removeAllGeofences();
        for (GeoTag geoTag : geoTags) {
            addGeoTag(geoTag);
        }

        return null;
    }

    /**
     * Follows the controller available now, then the ControllerSource stream, so later changes
     * re-point or drop the user-data subscription. An error on that stream becomes a null
     * controller. A second subscription for the same controller replaces the first, because
     * subscribeToUserGeofences unsubscribes before subscribing.
     */
    private GeofenceSyncManager() {
        subscribeToController();

        new ControllerSource().execute().onErrorReturn(GeofenceCacheErrorLogger.INSTANCE).subscribe(new Action1<Controller>() {
            @Override
            public void call(Controller controller) {
                onControllerChanged(controller);
            }
        });
    }

    /**
     * Reads the cached list on the io scheduler. A cache read error is printed and treated as an
     * empty cache, which makes removeStaleGeoTags clear every registered geofence before the add
     * step runs.
     */
    private void syncWithCachedGeofences(List<UserGeofence> geofenceList) {
        final GeofenceCacheService geofenceCacheService = Injection.provideGeofenceCacheService();
        geofenceCacheService.getCachedGeoFences().subscribeOn(Schedulers.io()).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        }).onErrorReturn(new Func1<Throwable, List<UserGeofence>>() {
            @Override
            public final List<UserGeofence> call(Throwable throwable) {
                return new ArrayList<>();
            }
        }).subscribe(new Action1<List<UserGeofence>>() {
            @Override
            public void call(List<UserGeofence> cachedList) {
                applyGeofenceUpdate(geofenceList, geofenceCacheService, cachedList);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * The previous subscription is dropped first, so only one controller's user data is followed.
     * distinctUntilChanged skips a list equal to the last one, so a repeated emission with the
     * same geofences does not re-sync. Errors are printed and turned into a null list, which
     * onUserGeofences ignores.
     */
    private void subscribeToUserGeofences(Controller controller) {
        RxJavaUtils.unSubscribe(subscription);

        subscription = controller.getUserDataProvider().getAnonymousUserData().cast(HttpUserData.class).map(new Func1<HttpUserData, List<UserGeofence>>() {
            @Override
            public List<UserGeofence> call(HttpUserData httpUserData) {
                return httpUserData.userGeofences;
            }
        }).distinctUntilChanged().doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        }).onErrorReturn(ClearGeofencesAction.INSTANCE).subscribe(new Action1<List<UserGeofence>>() {
            @Override
            public void call(List<UserGeofence> list) {
                onUserGeofences(list);
            }
        });
    }

    // Clears all registered geofences on a background scheduler.
    private static Observable<Void> emptyObservable() {
        // The clearing happens only on subscription. removeStaleGeoTags blocks on it, while
        // fetchGeofencesIfSignedIn returns it for its caller to subscribe.
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                GeofenceManager.getController().removeAllGeofences();
                return null;
            }
        }).subscribeOn(Schedulers.newThread());
    }

    /**
     * Collects the tag ids as strings and removes them in one GeofenceManager call. For example,
     * tags with id 7 and 12 become "7" and "12". An empty collection makes no call at all.
     */
    private static void removeGeoTags(final Collection<GeoTag> tagsToRemove) {
        if (tagsToRemove.size() > 0) {
            final List<String> geoTagIds = Observable
                    .from(tagsToRemove)
                    .map(new Func1<GeoTag, String>() {
                @Override
                public final String call(GeoTag geoTag) {
                    return String.valueOf(geoTag.id);
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<String>());
            GeofenceManager.getController().removeGeofences(geoTagIds);
        }
    }

    /**
     * Runs the delete use case, then unregisters the tag's geofence on the io scheduler. The
     * result is TRUE once the use case emits and FALSE on any error, which is printed, so callers
     * never see an exception. If the use case completes without emitting, nothing is unregistered
     * and deleteTag falls back to false.
     */
    private Observable<Boolean> deleteTagAsync(final GeoTag geoTag) {
        return new GeofenceTagDeleteUseCase(geoTag).execute().observeOn(Schedulers.io()).doOnNext(new Action1<Void>() {
            @Override
            public final void call(Void localTag) {
                removeGeoTagById(geoTag);
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        }).map(new Func1<Void, Boolean>() {
            @Override
            public final Boolean call(Void s) {
                return Boolean.TRUE;
            }
        }).onErrorReturn(new Func1<Throwable, Boolean>() {
            @Override
            public final Boolean call(Throwable throwable) {
                return Boolean.FALSE;
            }
        });
    }

    /**
     * Uses the same string form of the tag id as removeGeoTags.
     */
    private static void removeGeoTagById(GeoTag geoTag) {
        GeofenceManager.getController().removeGeofence(String.valueOf(geoTag.id));
    }

    /**
     * With a non-empty cache, it computes in the background the tags that
     * GeofenceUtils.getRemovedTags reports between the fetched and cached maps, then unregisters
     * them without the caller waiting. With an empty cache there is nothing to diff against, so it
     * clears every registered geofence and blocks until done. The clearing therefore finishes
     * before addMissingGeoTags starts.
     */
    private static void removeStaleGeoTags(final List<UserGeofence> cachedList, final List<UserGeofence> fetchedList) {
        if (cachedList.size() > 0) {
            Observable.fromCallable(new Callable<Collection<GeoTag>>() {
                @Override
                public Collection<GeoTag> call() {
                    final Map<Long, GeoTag> geoTags = GeofenceUtils.getGeoTagMap(cachedList);
                    return GeofenceUtils.getRemovedTags(GeofenceUtils.getGeoTagMap(fetchedList), geoTags);
                }
            }).subscribeOn(Schedulers.newThread()).subscribe(new Action1<Collection<GeoTag>>() {
                @Override
                public void call(Collection<GeoTag> tagsToRemove) {
                    removeGeoTags(tagsToRemove);
                }
            });
        } else {
            emptyObservable().toBlocking().firstOrDefault(null);
        }
    }

    /**
     * For the current user's tags, any radius under 250 is replaced by deleting the tag and saving
     * a copy with radius 250. For example, radius 100 is saved again as 250, while 250 or more is
     * left alone. Both steps block on their use cases, so the calling thread waits for each such
     * tag.
     */
    private void enforceMinimumRadius(List<UserGeofence> userTags) {
        List<GeoTag> geoTags = GeofenceListUtils.getGeoTagsForUser(Injection.provideCurrentUserPK(), userTags);
        for (GeoTag tag : geoTags) {
            if (tag.radius < 250) {
                deleteTag(tag);
                addTag(new GeoTag.Builder(tag).setRadius(250).build());
            }
        }
    }

    /**
     * Only when geofencing is ready and an account exists does it fetch the user's tags and
     * replace all registered geofences via GeofenceListHandler. Otherwise the returned observable
     * clears every registered geofence when subscribed, so none stay registered.
     */
    private Observable<Void> fetchGeofencesIfSignedIn() {
        if (LocationPermissionHelper.isGeofencingReady(Injection.provideContext()) && Injection.provideAccounts().getLastAccount() != null) {
            return new GetCurrentUserGeofencesUseCase().execute().observeOn(Schedulers.io()).map(new GeofenceListHandler(this)).compose(RxUtils.applySchedulers());

        } else {
            return emptyObservable();
        }
    }

    /**
     * Returns a copy raised to 250 only when the radius is below it, so 120 becomes 250. Tags at
     * 250 or above are returned unchanged.
     */
    private static GeoTag withMinimumRadius(GeoTag geoTag) {
        if (geoTag.radius < 250) {
            return new GeoTag.Builder(geoTag).setRadius(250).build();
        }

        return geoTag;
    }

    /**
     * Mirrors deleteTagAsync. It saves through the use case, registers the geofence on the io
     * scheduler once the use case emits, and maps the outcome to TRUE, or to FALSE on any error.
     */
    private Observable<Boolean> addTagAsync(final GeoTag geoTag) {
        return new SaveGeofenceTagUseCase(geoTag).execute().observeOn(Schedulers.io()).doOnNext(new Action1<Void>() {
            @Override
            public final void call(Void localTag) {
                onTagAdded(geoTag, localTag);
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        }).map(new Func1<Void, Boolean>() {
            @Override
            public final Boolean call(Void s) {
                return Boolean.TRUE;
            }
        }).onErrorReturn(new Func1<Throwable, Boolean>() {
            @Override
            public final Boolean call(Throwable throwable) {
                return Boolean.FALSE;
            }
        });
    }

    /**
     * Raises each tag to the minimum radius, wraps it as a GeofenceTag and registers the whole
     * list in one call. An empty collection makes no call.
     */
    private static void addGeoTags(final Collection<GeoTag> geoTags) {
        if (geoTags.size() > 0) {
            final List<GeofenceTag> geofenceTags = Observable.from(geoTags)
                    .map(new Func1<GeoTag, GeoTag>() {
                @Override
                public GeoTag call(GeoTag tag) {
                    return withMinimumRadius(tag);
                }
            }).map(new Func1<GeoTag, GeofenceTag>() {
                @Override
                public GeofenceTag call(GeoTag newTag) {
                    return new GeofenceTag(newTag);
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<GeofenceTag>());
            GeofenceManager.getController().addGeofences(geofenceTags);
        }
    }

    /**
     * Registers one tag, first raising its radius to 250 if it is lower.
     */
    private void addGeoTag(GeoTag geoTag) {
        GeoTag geoTagWithMinRadius = withMinimumRadius(geoTag);
        GeofenceTag geofenceTag = new GeofenceTag(geoTagWithMinRadius);
        GeofenceManager.getController().addGeofence(geofenceTag);
    }

    /**
     * Unlike removeStaleGeoTags, this runs even with an empty cache. In the background it
     * registers the tags GeofenceUtils.getChangedTags reports between the fetched and cached maps,
     * and the caller does not wait.
     */
    private static void addMissingGeoTags(final List<UserGeofence> cachedList, final List<UserGeofence> geofenceList) {
        Observable.fromCallable(new Callable<Collection<GeoTag>>() {
            @Override
            public Collection<GeoTag> call() {
                final Map<Long, GeoTag> geoTags = GeofenceUtils.getGeoTagMap(cachedList);

                return GeofenceUtils.getChangedTags(GeofenceUtils.getGeoTagMap(geofenceList), geoTags);
            }
        }).subscribeOn(Schedulers.newThread()).subscribe(new Action1<Collection<GeoTag>>() {
            @Override
            public void call(Collection<GeoTag> tagsToRemove) {
                addGeoTags(tagsToRemove);
            }
        });
    }

    /**
     * The first call constructs the instance, which also starts the controller and user-data
     * subscriptions.
     */
    public static GeofenceSyncManager getInstance() {
        GeofenceSyncManager local = instance;
        if (local == null) {
            local = new GeofenceSyncManager();
            instance = local;
        }
        return local;
    }

    /**
     * The use case's emitted value is not used; the tag passed to addTagAsync is the one
     * registered.
     */
    private void onTagAdded(GeoTag geoTag, Void localTag) {
        addGeoTag(geoTag);
    }

    /**
     * A null controller, including one produced by the error fallback, stops following user data.
     * Any other controller replaces the subscription.
     */
    private void onControllerChanged(Controller controller) {
        if (controller == null) {
            RxJavaUtils.unSubscribe(subscription);
        } else {
            subscribeToUserGeofences(controller);
        }
    }

    /**
     * Radii are fixed and the fetched list is written to the cache before any registration. When
     * geofencing is not ready, registration is skipped entirely, but the cache is still updated.
     */
    private void applyGeofenceUpdate(List<UserGeofence> geofenceList, GeofenceCacheService geofenceCacheService, List<UserGeofence> cachedList) {
        enforceMinimumRadius(geofenceList);
        geofenceCacheService.onNewGeoFenceList(geofenceList);

        if (LocationPermissionHelper.isGeofencingReady(Injection.provideContext())) {
            removeStaleGeoTags(cachedList, geofenceList);
            addMissingGeoTags(cachedList, geofenceList);
        }
    }

    /**
     * Null comes from the error fallback in subscribeToUserGeofences and is ignored.
     */
    private void onUserGeofences(List<UserGeofence> geofenceList) {
        if (geofenceList != null) {
            syncWithCachedGeofences(geofenceList);
        }
    }

    /**
     * Does nothing when no controller is injected; otherwise it replaces any existing user-data
     * subscription.
     */
    public void subscribeToController() {
        Controller controller = Injection.provideController();
        if (controller != null) {
            subscribeToUserGeofences(controller);
        }
    }

    /**
     * Blocks until the delete and unregistering finish. It returns false on error or when the use
     * case emits nothing.
     */
    public boolean deleteTag(GeoTag geoTag) {
        return deleteTagAsync(geoTag).toBlocking().firstOrDefault(false);
    }

    /**
     * Fire-and-forget: it subscribes without waiting, and errors are printed and swallowed.
     */
    public void refreshGeofences() {
        fetchGeofencesIfSignedIn().onErrorReturn(GeofenceErrorLogger.INSTANCE).subscribe();
    }

    /**
     * Waits on the calling thread until the fetch-and-replace or the clearing finishes. Errors are
     * printed and swallowed.
     */
    public void fetchGeofencesBlocking() {
        fetchGeofencesIfSignedIn().onErrorReturn(GeofenceSyncErrorLogger.INSTANCE).toBlocking().firstOrDefault(null);
    }

    /**
     * Blocks until the save and registration finish. It returns false on error or when the use
     * case emits nothing.
     */
    public boolean addTag(GeoTag geoTag) {
        return addTagAsync(geoTag).toBlocking().firstOrDefault(false);
    }

    /**
     * Entry point used by GeofenceListHandler; always returns null.
     */
    public Void onRemoteGeofences(List<GeoTag> geoTags) {
        return handleGeoTags(geoTags);
    }
}
