/*
 * Provider2 that keeps a Registry.Binding and hands it to Registry.Binding.resolve on each invoke.
 */
package app.core;

public class ProviderInvoker3 implements Provider2 {
  public final Registry.Binding source;

  public ProviderInvoker3(Registry.Binding source) {
    this.source = source;
  }

  @Override
  public Object invoke() {
    return ((Registry.Binding) null).resolve(source);
  }
}
