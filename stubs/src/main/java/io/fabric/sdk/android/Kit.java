// Stand-in for Fabric (not served by the registries here): a kit started by Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
