/*
 * Registers one entry per shelf on the u0.z_2 scope given to invoke, passing the shelf count, a
 * key function, a content-type function and a wrapped ShelfItemContent. Kind 0 (shelves, title,
 * onSelect constructor) and kind 1 (shelves, onSelect, title constructor) differ only in the key
 * selector, in the numeric variants of TaskItemsLambda and f2_2 they build, and in which
 * ShelfItemContent constructor they call.
 */
package app.awards.ui;

import androidx.compose.ui.layout.f2_2;

import app.animation.IntMapper;
import app.firefly.ui.DispatchFunction;
import app.tasks.TaskItemsLambda;

import java.util.ArrayList;

import qg.m0_2;

public final class ShelfItemsBuilder implements kh.l_2 {
  public final int kind;
  public final ArrayList shelves;
  public final String title;
  public final kh.l_2 onSelect;

    public ShelfItemsBuilder(ArrayList shelves, kh.l_2 onSelect, String title) {
        this.kind = 1;
        this.shelves = shelves;
        this.onSelect = onSelect;
        this.title = title;
    }

    public ShelfItemsBuilder(ArrayList shelves, String title, kh.l_2 onSelect) {
        this.kind = 0;
        this.shelves = shelves;
        this.title = title;
        this.onSelect = onSelect;
    }

  @Override
  public final Object invoke(Object o1) {
    u0.z_2 scope = (u0.z_2) o1;
    switch (kind) {
      case 0:
        {
          scope.getClass();
          DispatchFunction keySelector = new DispatchFunction(25);
          ArrayList shelves = this.shelves;
          // The size is read once when invoke runs, so scope.a gets the count of the list at that
          // moment, and 0 for an empty list.
          int size = shelves.size();
          TaskItemsLambda keyAt = new TaskItemsLambda(3, keySelector, shelves);
          f2_2 contentTypeAt = new f2_2(7, shelves);
          ShelfItemContent itemContent = new ShelfItemContent(shelves, title, this.onSelect);
          scope.a(size, keyAt, contentTypeAt, new w2.c_2(itemContent, true, -632812321));
          break;
        }
      default:
        {
          scope.getClass();
          IntMapper keySelector = new IntMapper(22);
          ArrayList shelves = this.shelves;
          int size = shelves.size();
          TaskItemsLambda keyAt = new TaskItemsLambda(11, keySelector, shelves);
          f2_2 contentTypeAt = new f2_2(10, shelves);
          ShelfItemContent itemContent = new ShelfItemContent(shelves, this.onSelect, title);
          scope.a(size, keyAt, contentTypeAt, new w2.c_2(itemContent, true, -632812321));
          break;
        }
    }
    return m0_2.a;
  }
}
