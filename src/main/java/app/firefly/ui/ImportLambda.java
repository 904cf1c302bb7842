/*
 * Picks one of five actions for the owner view model by mode. Modes 0 to 2 are composable bodies
 * that read a composer and a changed int and skip their work in one case. Otherwise they render
 * u1.h8_2.x with a remembered click action and one of three content lambdas. Mode 3 launches an
 * ImportSelectionLambda for a catalog match at an index. The default mode starts a library import,
 * cancelling the owner's previous import job and recording the new one.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.MainActivity;
import com.zalnelor.fireflybookdiary.data.importer.ImportCatalogMatch;
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public final class ImportLambda implements Function2 {
   public final int mode;
   public final BookViewModel owner;

   public ImportLambda(BookViewModel owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int mode = this.mode;
      boolean shouldRun;
      switch(mode) {
         case 0: {
            BookViewModel owner = this.owner;
            n2.v_2 composer = (n2.v_2)first;
            int changed = ((Integer)second).intValue();
            // The low two bits of changed decide shouldRun: a value of 2 there (e.g. changed 6,
            // since 6 & 3 is 2) gives false, and any other value gives true. The lowest bit and
            // this flag go to composer.E; when E returns false, composer.y is called and nothing
            // is drawn.
            if((changed & 3) != 2) {
               shouldRun = true;
            } else {
               shouldRun = false;
            }

            if(composer.E(changed & 1, shouldRun)) {
               // The object returned by composer.h is reused. A new one is built and passed to
               // composer.G only when composer.m reports the owner as changed or the stored value
               // equals n2.u_2.a.
               boolean ownerChanged = composer.m(owner);
               Object onClick = composer.h();
               if(ownerChanged || onClick == n2.u_2.a) {
                  // Modes 0 and 2 differ only in the RepositoryFactory tag (27 vs 26) and the
                  // content lambda; mode 1 builds a MainScreenActions instead.
                  onClick = new RepositoryFactory(owner, 27);
                  composer.G(onClick);
               }

               u1.h8_2.x((Function0)onClick, null, false, null, null, null, ComposeLambdas.composableLambdaX, composer, 805306368, 510);
            } else {
               composer.y();
            }

            break;
         }
         case 1: {
            BookViewModel owner = this.owner;
            n2.v_2 composer = (n2.v_2)first;
            int changed = ((Integer)second).intValue();
            if((changed & 3) != 2) {
               shouldRun = true;
            } else {
               shouldRun = false;
            }

            if(composer.E(changed & 1, shouldRun)) {
               boolean ownerChanged = composer.m(owner);
               Object onClick = composer.h();
               if(ownerChanged || onClick == n2.u_2.a) {
                  onClick = new MainScreenActions(owner, 0);
                  composer.G(onClick);
               }

               u1.h8_2.x((Function0)onClick, null, false, null, null, null, ComposeLambdas.composableLambdaZ, composer, 805306368, 510);
            } else {
               composer.y();
            }

            break;
         }
         case 2: {
            BookViewModel owner = this.owner;
            n2.v_2 composer = (n2.v_2)first;
            int changed = ((Integer)second).intValue();
            if((changed & 3) != 2) {
               shouldRun = true;
            } else {
               shouldRun = false;
            }

            if(composer.E(changed & 1, shouldRun)) {
               boolean ownerChanged = composer.m(owner);
               Object onClick = composer.h();
               if(ownerChanged || onClick == n2.u_2.a) {
                  onClick = new RepositoryFactory(owner, 26);
                  composer.G(onClick);
               }

               u1.h8_2.x((Function0)onClick, null, false, null, null, null, ComposeLambdas.composableLambdaR, composer, 805306368, 510);
            } else {
               composer.y();
            }

            break;
         }
         case 3: {
            BookViewModel owner = this.owner;
            // Mode 3 expects first to be a boxed Integer index and second an ImportCatalogMatch;
            // both are handed to the launched lambda together with the owner.
            int index = ((Integer)first).intValue();
            ImportCatalogMatch match = (ImportCatalogMatch)second;
            int defaultFlag = MainActivity.DEFAULT_FLAG;
            w6.a_2 scope = androidx.lifecycle.x0_2.i(owner);
            ci.e_2 dispatcher = vh.y0_2.a;
            vh.k0_2.r(scope, ci.d_2.c, new ImportSelectionLambda(owner, match, index, null), 2);
            break;
         }
         default: {
            BookViewModel owner = this.owner;
            List books = (List)first;
            LibraryImportSelection selection = (LibraryImportSelection)second;
            int defaultFlag = MainActivity.DEFAULT_FLAG;
            // Calling getClass on both arguments makes a null list or selection fail here, before
            // the previous job is touched.
            books.getClass();
            selection.getClass();
            // a new import replaces any import that is still running
            Job previousJob = owner.importJob;
            if(previousJob != null) {
               previousJob.cancel(null);
            }

            // importActive is set to false after cancelling and before launching. The Job returned
            // by the launch is saved in importJob, and the next call cancels that saved job.
            owner.importActive = false;
            w6.a_2 scope = androidx.lifecycle.x0_2.i(owner);
            ci.e_2 dispatcher = vh.y0_2.a;
            owner.importJob = vh.k0_2.r(scope, ci.d_2.c, new LibraryImportJob(selection, books, owner, null), 2);
         }
      }

      return Unit.INSTANCE;
   }
}
