/*
 * Wires the Dagger graph that injects ZBLSearchTabFragement with a SearchTabPresenter.
 * SearchTabModule supplies a model and a view, each cached for the life of the component. The
 * model also needs the ServiceManager fetched from the ClientComponent. initialize assigns the
 * providers in dependency order, ending with the fragment's members injector that inject uses.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.module.SearchTabModule;
import com.evratix.zhibolibrary.di.module.SearchTabModule_ProvideSearchTabModelFactory;
import com.evratix.zhibolibrary.di.module.SearchTabModule_ProvideSearchTabViewFactory;
import com.evratix.zhibolibrary.model.SearchTabModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.presenter.SearchTabPresenter;
import com.evratix.zhibolibrary.presenter.SearchTabPresenter_Factory;
import com.evratix.zhibolibrary.ui.fragment.ZBLSearchTabFragement;
import com.evratix.zhibolibrary.ui.fragment.ZBLSearchTabFragement_MembersInjector;
import com.evratix.zhibolibrary.ui.view.SearchTabView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSearchTabComponent implements SearchTabComponent {
  private Provider<SearchTabModel> provideSearchTabModelProvider;
  private Provider<ServiceManager> serviceManagerProvider;
  private Provider<SearchTabView> provideSearchTabViewProvider;
  private Provider<SearchTabPresenter> searchTabPresenterProvider;
  /**
   * Holds the last link of the chain; inject only works once initialize has set it, which the
   * private constructor ensures.
   */
  private MembersInjector<ZBLSearchTabFragement> zBLSearchTabFragementMembersInjector;

  /**
   * Private, so builder() and build() are the only way in; the assert only fires with JVM
   * assertions on.
   */
  private DaggerSearchTabComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Created before the model provider, which would otherwise be handed null. Not cached: every
    // get() calls clientComponent.serviceManager() and rejects a null result with
    // NullPointerException.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final ClientComponent clientComponent = builder.clientComponent;

      @Override
      public ServiceManager get() {
        ServiceManager provided = clientComponent.serviceManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // ScopedProvider stores the first SearchTabModel made, so later requests on this component
    // return that same object.
    this.provideSearchTabModelProvider = ScopedProvider.create(SearchTabModule_ProvideSearchTabModelFactory.create(builder.searchTabModule, serviceManagerProvider));

    this.provideSearchTabViewProvider = ScopedProvider.create(SearchTabModule_ProvideSearchTabViewFactory.create(builder.searchTabModule));

    // No scope here, so each get() builds a new SearchTabPresenter around the shared model and
    // view; the no-op injector means no inherited members are filled.
    this.searchTabPresenterProvider = SearchTabPresenter_Factory.create(MembersInjectors.<SearchTabPresenter>noOp(), provideSearchTabModelProvider, provideSearchTabViewProvider);

    this.zBLSearchTabFragementMembersInjector = ZBLSearchTabFragement_MembersInjector.create(MembersInjectors.<ZBLSearchTabFragement>noOp(), searchTabPresenterProvider);
  }

  @Override
  public void inject(ZBLSearchTabFragement fragement) {
    zBLSearchTabFragementMembersInjector.injectMembers(fragement);
  }

  public static final class Builder {
    private SearchTabModule searchTabModule;
    private ClientComponent clientComponent;

    private Builder() {
    }

    /**
     * Checks searchTabModule first, then clientComponent, and throws IllegalStateException naming
     * whichever is unset.
     */
    public SearchTabComponent build() {
      if (searchTabModule == null) {
        throw new IllegalStateException("searchTabModule must be set");
      }
      if (clientComponent == null) {
        throw new IllegalStateException("clientComponent must be set");
      }
      return new DaggerSearchTabComponent(this);
    }

    public Builder searchTabModule(SearchTabModule searchTabModule) {
      if (searchTabModule == null) {
        throw new NullPointerException("searchTabModule");
      }
      this.searchTabModule = searchTabModule;
      return this;
    }

    /**
     * Throws NullPointerException on null rather than storing it, so for build() a null field
     * still means not set.
     */
    public Builder clientComponent(ClientComponent clientComponent) {
      if (clientComponent == null) {
        throw new NullPointerException("clientComponent");
      }
      this.clientComponent = clientComponent;
      return this;
    }
  }
}
