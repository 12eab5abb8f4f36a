/*
 * Contract for supplying an array of class names from an Android Context.
 */
package net.mivorio.dev421413.app557013;

import android.content.Context;

public interface ClassNameProvider {
  public String[] getClassNamesArray(Context c);
}
