// Stand-in for Merlin (network connectivity callbacks): com.novoda.merlin.Connectable,
// told when the device has a connection.
package com.novoda.merlin;

public interface Connectable {

    void onConnect();
}
