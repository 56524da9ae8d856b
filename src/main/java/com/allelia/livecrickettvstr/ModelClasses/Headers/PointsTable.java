package com.allelia.livecrickettvstr.ModelClasses.Headers;

/**
 * Marks the column-header row of a points table; the row has nothing to bind.
 */
public class PointsTable {
}
