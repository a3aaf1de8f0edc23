/*
 * Wraps a ProductDetailsListBuilder in the public dispatch field. MAIN is a shared instance built
 * from a builder made with 19 and the main looper.
 */
package connection;

import android.os.Looper;

import app.tasks.ProductDetailsListBuilder;

public final class MainDispatcher
{
    public final ProductDetailsListBuilder dispatch;
    
    public static final MainDispatcher MAIN = new MainDispatcher(new ProductDetailsListBuilder(19),
            Looper.getMainLooper());
    
    public MainDispatcher(ProductDetailsListBuilder dispatcher, Looper looper) {
        super();
        this.dispatch = dispatcher;
    }
}
