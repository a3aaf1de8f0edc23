package adapter

/** The purchase screens' feature list adapter, under the name those screens import. */
typealias FeatureAdapter = purchase.FeatureAdapter
