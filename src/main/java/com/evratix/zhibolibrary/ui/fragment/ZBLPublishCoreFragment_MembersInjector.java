/*
 * Fills the injectable fields of a ZBLPublishCoreFragment through the Dagger MembersInjector
 * contract. It first hands the instance to the ZBLBaseFragment injector for the inherited members,
 * then assigns mPresenter, mPopPresenter and mManager from their providers. The static create
 * factory only wraps the constructor.
 */
package com.evratix.zhibolibrary.ui.fragment;

import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.presenter.PublishCorePresenter;
import com.evratix.zhibolibrary.presenter.UserHomePresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBLPublishCoreFragment_MembersInjector
        implements MembersInjector<ZBLPublishCoreFragment> {
    private final MembersInjector<ZBLBaseFragment> supertypeInjector;
    private final Provider<PublishCorePresenter> mPresenterProvider;
    private final Provider<UserHomePresenter> mPopPresenterProvider;
    private final Provider<ServiceManager> mManagerProvider;

    public ZBLPublishCoreFragment_MembersInjector(
            MembersInjector<ZBLBaseFragment> supertypeInjector,
            Provider<PublishCorePresenter> mPresenterProvider,
            Provider<UserHomePresenter> mPopPresenterProvider,
            Provider<ServiceManager> mManagerProvider) {
        // These null checks are Java assertions, so they run only when assertions are enabled for
        // the JVM.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mPopPresenterProvider != null;
        this.mPopPresenterProvider = mPopPresenterProvider;
        assert mManagerProvider != null;
        this.mManagerProvider = mManagerProvider;
    }

    @Override
    public void injectMembers(ZBLPublishCoreFragment instance) {
        // Rejecting null here gives a clear message before any injector touches the instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then this class's own three fields.
        supertypeInjector.injectMembers(instance);
        // get() is called on each injection, so whether a new or shared instance is assigned
        // depends on how the provider is bound.
        instance.mPresenter = mPresenterProvider.get();
        instance.mPopPresenter = mPopPresenterProvider.get();
        instance.mManager = mManagerProvider.get();
    }

    public static MembersInjector<ZBLPublishCoreFragment> create(
            MembersInjector<ZBLBaseFragment> supertypeInjector,
            Provider<PublishCorePresenter> mPresenterProvider,
            Provider<UserHomePresenter> mPopPresenterProvider,
            Provider<ServiceManager> mManagerProvider) {
        return new ZBLPublishCoreFragment_MembersInjector(
                supertypeInjector, mPresenterProvider, mPopPresenterProvider, mManagerProvider);
    }
}
