/*
 * Holds a Provider of GameComponent, taken as a raw Provider by the constructor.
 */
package app.provider;

import inject.Provider;

import module.GameComponent;

public final class ProviderHolder {
  public final Provider<GameComponent> provider;

  public ProviderHolder(Provider provider) {
    this.provider = provider;
  }
}
