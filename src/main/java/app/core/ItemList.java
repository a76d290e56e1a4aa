/*
 * A List that also lets ItemListener objects be added and removed.
 */
package app.core;

import java.util.List;

public interface ItemList extends List {
  void addListener(ItemListener listener);

  void removeListener(ItemListener listener);

  
  public abstract class ItemListener {
  }
}
