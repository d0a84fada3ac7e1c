// Stand-in for Firebase's DependencyCycleException (Firebase is not started here): components that
// depend on each other in a cycle.
package com.google.firebase.components;

public class DependencyCycleException extends RuntimeException {
    public DependencyCycleException(String message) {
        super(message);
    }
}
