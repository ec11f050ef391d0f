package com.google.firebase.database;

/**
 * Stand-in for the online database's error; the in-memory tree never cancels a listener.
 */
public class DatabaseError {
}
