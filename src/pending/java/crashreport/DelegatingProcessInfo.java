/*
 * Answers process-info queries by forwarding to the object held in an atomic reference, and gives
 * the shared empty detector or false while that reference is still null. The constructor hands the
 * provider a ComponentFactory wrapping this instance through whenAvailable, so filling the
 * reference is left to code outside this class.
 */
package crashreport;

import java.util.concurrent.atomic.AtomicReference;

import hidephoto.ComponentFactory;

import providers.ProcessInfoProvider;

public final class DelegatingProcessInfo {
  public static final ProcessDetector EMPTY_DELEGATE = new ProcessDetector();
  /**
   * Starts null, so every query takes its fallback path until something stores a delegate;
   * AtomicReference lets that store and the reads come from different threads.
   */
  public final AtomicReference delegate = new AtomicReference(null);
  public final ProcessInfoProvider deferredProvider;

  public DelegatingProcessInfo(ProcessInfoProvider deferredProvider) {
    this.deferredProvider = deferredProvider;
    deferredProvider.whenAvailable(new ComponentFactory(29, this));
  }

  public final ProcessDetector lookup(String str) {
    DelegatingProcessInfo processinfoprovider = (DelegatingProcessInfo) this.delegate.get();
    // A single read of the reference is used for both the null test and the call, so a delegate
    // set between them cannot cause a null dereference.
    return processinfoprovider == null ? EMPTY_DELEGATE : processinfoprovider.lookup(str);
  }

  public final boolean isInitialized() {
    DelegatingProcessInfo processinfoprovider = (DelegatingProcessInfo) this.delegate.get();
    // With no delegate this reports false, and isEnabledFor below does the same.
    return processinfoprovider != null && processinfoprovider.isInitialized();
  }

  public final boolean isEnabledFor(String str) {
    DelegatingProcessInfo processinfoprovider = (DelegatingProcessInfo) this.delegate.get();
    return processinfoprovider != null && processinfoprovider.isEnabledFor(str);
  }
}
