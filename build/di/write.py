import os
GEN=os.path.dirname(os.path.abspath(__file__))
ROOTDIR=os.path.abspath(os.path.join(GEN,'..','..'))
OUT=os.environ.get('DI_OUT','/tmp/di-gen'); os.makedirs(OUT,exist_ok=True)
import json
P=json.load(open(OUT+'/parts.json'))
mods=['AppRxSchedulersModule','AppStateModule','AppUseCaseModule','ConnectivityModule','DataSourceModule','DeviceModule','NmaModule','RepositoryModule','StorageModule','UnitStateModule']
L=[]
L.append('''package com.prilenia.ui8.di.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.prilenia.ui8.dagger.modules.AddControllerModule;
import com.prilenia.ui8.dagger.modules.WizardModule;
''')
for m in mods: L.append('import com.prilenia.ui8.dagger.modules.%s;'%m)
L.append('''
/**
 * The app's object graph, written by hand in the form Dagger generates: module provisions are kept
 * once per component (the wizard's and the add-controller flow's in their own nested components),
 * classes without a module binding are built through their factories or constructors, and each
 * inject method hands the instance to its members injector.
 */
public final class ActivityComponentImpl implements AppComponent {
    private final Application application;
    private final Context context;
    private final Resources resources;
''')
for m in mods: L.append('    private final %s %s = new %s();'%(m,m[0].lower()+m[1:],m))
L.append('''
    /**
     * The injector factories of the activities and fragments that inject themselves through
     * dagger-android (AndroidInjection.inject), keyed by their class; the application's
     * DispatchingAndroidInjector hands each instance to its factory.
     */
    private final java.util.Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> androidInjectorFactories =
            new java.util.HashMap<>();

    private ActivityComponentImpl(Application application, Context context, Resources resources) {
        this.application = application;
        this.context = context;
        this.resources = resources;
    }

    public static AppComponent.AppComponentBuilder builder() {
        return ActivityComponentImpl::new;
    }
''')
for f,g in P['gl']: L.append(f+g)
L.append('''    private dagger.android.DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    private synchronized dagger.android.DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
        if (dispatchingAndroidInjector == null) {
            bindAndroidInjectors();
            dispatchingAndroidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories, java.util.Collections.emptyMap());
        }
        return dispatchingAndroidInjector;
    }

    /** The factory of type hands out the one injector of that type. */
    private <T> void bindAndroidInjector(Class<T> type, dagger.android.AndroidInjector<T> injector) {
        androidInjectorFactories.put(type, () -> (dagger.android.AndroidInjector.Factory<T>) instance -> injector);
    }

    private void bindAndroidInjectors() {''')
L+=P['andr']
L.append('    }\n')
L+=P['app']
L+=P['unb']
L.append('''    /** The add-device wizard's graph: one per WizardModule. */
    private final class WizardInjector implements ScreenInjector {
        private final WizardModule wizard;

        WizardInjector(WizardModule wizard) {
            this.wizard = wizard;
        }
''')
for f,g in P['wl']: L.append('    '+f.replace('\n','\n    ').rstrip(' ')+'    '+g.replace('\n','\n    ').rstrip(' '))
L+=P['wiz']
L.append('''    }

    /** The add-controller flow's graph: one per AddControllerModule. */
    private final class AddControllerComponent implements AddControllerInjector {
        private final AddControllerModule addController;

        AddControllerComponent(AddControllerModule addController) {
            this.addController = addController;
        }
''')
for f,g in P['al']: L.append('    '+f.replace('\n','\n    ').rstrip(' ')+'    '+g.replace('\n','\n    ').rstrip(' '))
L+=P['add']
L.append('''    }

    private final class SetupLocationComponent implements SetupLocationInjector {
''')
L+=P['loc']
L.append('    }\n}')
open(ROOTDIR+'/src/pending/java/com/prilenia/ui8/di/component/ActivityComponentImpl.java','w').write('\n'.join(L)+'\n')
