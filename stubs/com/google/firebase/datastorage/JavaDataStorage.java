// Stand-in for a Firebase internal class; only the members this app's dispatchers use.
package com.google.firebase.datastorage;

public class JavaDataStorage {
    public String b;
}
