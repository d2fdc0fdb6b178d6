/*
 * Binds the registration credentials form to a CredentialsState and an ActionCallback in both
 * directions. From model to view, executeBindings reads the model's observable text, error and
 * validating fields. It registers each observable in its own slot so later changes return through
 * onFieldChange, then pushes the values into the edit texts and input layouts. From view to model,
 * four InverseBindingListeners attached on a full refresh copy typed text back into
 * ObservableFields of the model. A long of dirty bits, guarded by the object lock, records what
 * changed between passes.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.listeners.IndexedRunnable;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.passwordvalidation.ConfirmPasswordErrorView;
import com.prilenia.ui8.passwordvalidation.PasswordErrorView;
import com.prilenia.ui8.register.credentials.CredentialsState;
import com.prilenia.ui8.register.manual.FieldState;
import com.prilenia.ui8.viewmodel.ActionCallback;
import com.lordemex.android.R;

public class RegisterCredentialsBinding extends CredentialsBinding implements IndexedRunnable.IndexCallback {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Built from this binding and index 1 and handed to the IME-done adapter on the emailInput
    * view; run(int) is the IndexCallback this class supplies, and it calls onComplete on
    * passwordModel.
    */
   private final rx.functions.Action0 passwordCallback;
   private final LinearLayout rootLayout;
   /**
    * This private field (slot 2) is a different view from the superclass's passwordInput (slot 5);
    * code that means the latter names it explicitly as
    * RegisterCredentialsBinding.super.passwordInput.
    */
   private final TextInputEditText passwordInput;
   private final TextInputEditText confirmPasswordInput;
   private final TextInputEditText emailInput;
   /**
    * Each watcher is attached in the pass that sees the full-refresh bit 1024.
    */
   private InverseBindingListener passwordTextWatcher;
   private InverseBindingListener confirmPasswordTextWatcher;
   private InverseBindingListener emailTextWatcher;
   private InverseBindingListener usernameTextWatcher;
   /**
    * Bit layout: 1 is validating, 2, 4, 8, 16, 32, 64 and 128 are the observables in registration
    * slots 1 to 7, 256 is passwordModel, 512 is credentialsModel and 1024 is a full refresh. The
    * initial -1 is replaced by 1024 when the constructor calls invalidateAll.
    */
   private long mDirtyFlags = -1L;

   static {
      // These three views carry no expressions; they are only looked up by ID into slots 8 to 10
      // and passed to the superclass.
      sViewsWithIds.put(R.id.passwordInputLayout, 8);
      sViewsWithIds.put(R.id.passwordErrorView, 9);
      sViewsWithIds.put(R.id.confirmPasswordErrorView, 10);
   }

   public RegisterCredentialsBinding(DataBindingComponent bindingComponent, View root) {
      // 11 slots: 0 to 7 come from layout tags and 8 to 10 from the ID map above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
   }

   private RegisterCredentialsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 8 passed up is the number of observable slots this binding can register, matching
      // cases 0 to 7 in onFieldChange.
      super(bindingComponent, root, 8, (ConfirmPasswordErrorView)bindings[10], (TextInputLayoutWithError)bindings[6], (TextInputLayoutWithError)bindings[3], (TextInputEditText)bindings[5], (PasswordErrorView)bindings[9], (TextInputLayoutWithError)bindings[8], (TextInputLayoutWithError)bindings[1]);
      this.passwordTextWatcher = new InverseBindingListener() {
         @Override
         public void onChange() {
            // Runs on each text change of the view. If credentialsModel, the field or its text
            // holder is null, the typed text is not stored anywhere. Storing it fires the field's
            // change, which returns as a dirty bit and a setText on this same view;
            // TextViewBindingAdapter.setText leaves a view alone when the text already matches,
            // which stops the round trip.
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            CredentialsState credentials = credentialsModel;
            if (credentials != null) {
               FieldState field = credentials.usernameModel;
               if (field != null) {
                  ObservableField<String> value = field.text;
                  if (value != null) {
                     value.set(text);
                  }
               }
            }

         }
      };
      this.confirmPasswordTextWatcher = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            CredentialsState credentials = credentialsModel;
            if (credentials != null) {
               FieldState field = credentials.emailModel;
               if (field != null) {
                  ObservableField<String> value = field.text;
                  if (value != null) {
                     value.set(text);
                  }
               }
            }

         }
      };
      this.emailTextWatcher = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailInput);
            CredentialsState credentials = credentialsModel;
            if (credentials != null) {
               FieldState field = credentials.confirmPasswordModel;
               if (field != null) {
                  ObservableField<String> value = field.text;
                  if (value != null) {
                     value.set(text);
                  }
               }
            }

         }
      };
      this.usernameTextWatcher = new InverseBindingListener() {
         @Override
         public void onChange() {
            // Here the target ObservableField sits directly on credentialsModel rather than inside
            // a FieldState, so only two null checks are needed.
            String text = TextViewBindingAdapter.getTextString(RegisterCredentialsBinding.super.passwordInput);
            CredentialsState credentials = credentialsModel;
            if (credentials != null) {
               ObservableField<String> value = credentials.passwordModel;
               if (value != null) {
                  value.set(text);
               }
            }

         }
      };
      this.confirmPasswordLayout.setTag(null);
      this.emailLayout.setTag(null);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.passwordInput = (TextInputEditText)bindings[2];
      this.passwordInput.setTag(null);
      this.confirmPasswordInput = (TextInputEditText)bindings[4];
      this.confirmPasswordInput.setTag(null);
      this.emailInput = (TextInputEditText)bindings[7];
      this.emailInput.setTag(null);
      RegisterCredentialsBinding.super.passwordInput.setTag(null);
      this.usernameLayout.setTag(null);
      this.setRootTag(root);
      // Assigned before invalidateAll requests the first pass, which hands this callback to
      // setOnImeDone.
      this.passwordCallback = new IndexedRunnable(this, 1);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs 1024. Every mask tested in executeBindings contains 1024, so
         // this single bit makes the next pass re-read every value and re-attach the watchers and
         // the IME callback.
         this.mDirtyFlags = 1024L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot numbers match the updateRegistration calls in executeBindings. Each handler sets that
      // slot's bit and returns true only for a whole-object change (fieldId 0), which is what asks
      // the framework for a rebind.
      switch(localFieldId) {
         case 0:
            return this.onChangeVisibility((ObservableBoolean)object, fieldId);
         case 1:
            return this.onChangePasswordText((ObservableField)object, fieldId);
         case 2:
            return this.onChangeConfirmText((ObservableField)object, fieldId);
         case 3:
            return this.onChangeThirdText((ObservableField)object, fieldId);
         case 4:
            return this.onChangeEmailText((ObservableField)object, fieldId);
         case 5:
            return this.onChangeUsernameText((ObservableField)object, fieldId);
         case 6:
            return this.onChangeErrorText((ObservableField)object, fieldId);
         case 7:
            return this.onChangeConfirmPasswordError((ObservableField)object, fieldId);
         default:
            return false;
      }
   }

   private boolean onChangeVisibility(ObservableBoolean state, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangePasswordText(ObservableField<String> field, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeConfirmText(ObservableField<String> field, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeThirdText(ObservableField<String> field, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeEmailText(ObservableField<String> field, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeUsernameText(ObservableField<String> field, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeErrorText(ObservableField<String> field, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeConfirmPasswordError(ObservableField<String> field, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public void setCredentialsModel(CredentialsState credentials) {
      this.credentialsModel = credentials;
      synchronized(this) {
         // Bit 512 is in every mask, so a new model re-reads all its fields and re-registers each
         // observable slot against the new objects.
         this.mDirtyFlags |= 512L;
      }

      this.notifyPropertyChanged(4);
      super.requestRebind();
   }

   @Override
   public void setPasswordModel(ActionCallback callback) {
      this.passwordModel = callback;
      synchronized(this) {
         // Bit 256 is in no mask, so this only requests a pass. The new callback still takes
         // effect because run reads passwordModel when the IME action fires.
         this.mDirtyFlags |= 256L;
      }

      this.notifyPropertyChanged(14);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Returns true for IDs 14 and 4, the IDs the two setters notify; any other ID returns false
      // without changing state.
      if (14 == variableId) {
         this.setPasswordModel((ActionCallback)value);
      } else {
         if (4 != variableId) {
            return false;
         }

         this.setCredentialsModel((CredentialsState)value);
      }

      return true;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and clearing the bits under the lock means a change arriving while this pass
         // runs sets fresh bits for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      CredentialsState credentials = this.credentialsModel;
      boolean validating = false;
      String confirmPasswordText;
      String confirmPasswordError;
      String emailText;
      String emailError;
      String usernameText;
      String usernameError;
      String passwordText;
      // 1791 is every bit except 256, so the model is read only when something other than
      // passwordModel changed.
      if ((dirtyFlags & 1791L) != 0L) {
         // 1537 = 1024 + 512 + 1: a full refresh, a new model, or a change to the validating flag.
         if ((dirtyFlags & 1537L) != 0L) {
            ObservableBoolean validatingState;
            if (credentials != null) {
               validatingState = credentials.validating;
            } else {
               validatingState = null;
            }

            // With no model, null is registered in slot 0, dropping any earlier listener there,
            // and validating keeps its false default.
            this.updateRegistration(0, validatingState);
            if (validatingState != null) {
               validating = validatingState.get();
            }
         }

         // 1604 = 1536 + 64 + 4, the union of the text mask (4) and the error mask (64) below, so
         // the FieldState is fetched only if one of them will be read.
         if ((dirtyFlags & 1604L) != 0L) {
            FieldState confirmPasswordField;
            if (credentials != null) {
               confirmPasswordField = credentials.confirmPasswordModel;
            } else {
               confirmPasswordField = null;
            }

            if ((dirtyFlags & 1540L) != 0L) {
               ObservableField<String> text;
               if (confirmPasswordField != null) {
                  text = confirmPasswordField.text;
               } else {
                  text = null;
               }

               this.updateRegistration(2, text);
               if (text != null) {
                  confirmPasswordText = text.get();
               } else {
                  confirmPasswordText = null;
               }
            } else {
               confirmPasswordText = null;
            }

            if ((dirtyFlags & 1600L) != 0L) {
               ObservableField<String> error;
               if (confirmPasswordField != null) {
                  error = confirmPasswordField.error;
               } else {
                  error = null;
               }

               this.updateRegistration(6, error);
               if (error != null) {
                  confirmPasswordError = error.get();
               } else {
                  confirmPasswordError = null;
               }
            } else {
               confirmPasswordError = null;
            }
         } else {
            confirmPasswordError = null;
            confirmPasswordText = null;
         }

         // 1680 = 1552 | 1664, covering the email text bit 16 and error bit 128.
         if ((dirtyFlags & 1680L) != 0L) {
            FieldState emailField;
            if (credentials != null) {
               emailField = credentials.emailModel;
            } else {
               emailField = null;
            }

            if ((dirtyFlags & 1552L) != 0L) {
               ObservableField<String> text;
               if (emailField != null) {
                  text = emailField.text;
               } else {
                  text = null;
               }

               this.updateRegistration(4, text);
               if (text != null) {
                  emailText = text.get();
               } else {
                  emailText = null;
               }
            } else {
               emailText = null;
            }

            if ((dirtyFlags & 1664L) != 0L) {
               ObservableField<String> error;
               if (emailField != null) {
                  error = emailField.error;
               } else {
                  error = null;
               }

               this.updateRegistration(7, error);
               if (error != null) {
                  emailError = error.get();
               } else {
                  emailError = null;
               }
            } else {
               emailError = null;
            }
         } else {
            emailText = null;
            emailError = null;
         }

         // 1546 = 1538 | 1544, covering usernameModel's text bit 2 and error bit 8.
         if ((dirtyFlags & 1546L) != 0L) {
            FieldState usernameField;
            if (credentials != null) {
               usernameField = credentials.usernameModel;
            } else {
               usernameField = null;
            }

            if ((dirtyFlags & 1538L) != 0L) {
               ObservableField<String> text;
               if (usernameField != null) {
                  text = usernameField.text;
               } else {
                  text = null;
               }

               this.updateRegistration(1, text);
               if (text != null) {
                  usernameText = text.get();
               } else {
                  usernameText = null;
               }
            } else {
               usernameText = null;
            }

            if ((dirtyFlags & 1544L) != 0L) {
               ObservableField<String> error;
               if (usernameField != null) {
                  error = usernameField.error;
               } else {
                  error = null;
               }

               this.updateRegistration(3, error);
               if (error != null) {
                  usernameError = error.get();
               } else {
                  usernameError = null;
               }
            } else {
               usernameError = null;
            }
         } else {
            usernameText = null;
            usernameError = null;
         }

         // 1568 = 1536 + 32, for the ObservableField held directly as
         // credentialsModel.passwordModel.
         if ((dirtyFlags & 1568L) != 0L) {
            ObservableField<String> password;
            if (credentials != null) {
               password = credentials.passwordModel;
            } else {
               password = null;
            }

            this.updateRegistration(5, password);
            if (password != null) {
               passwordText = password.get();
            } else {
               passwordText = null;
            }
         } else {
            passwordText = null;
         }
      } else {
         passwordText = null;
         confirmPasswordError = null;
         confirmPasswordText = null;
         emailText = null;
         emailError = null;
         usernameText = null;
         usernameError = null;
      }

      // Views are written only for bits that changed. For example, a change to emailModel.text
      // alone leaves bit 16, which passes 1552 but fails 1664, so confirmPasswordInput gets its
      // text and the email error layout is untouched.
      if ((dirtyFlags & 1600L) != 0L) {
         ViewBindingAdapters.setErrorText(this.confirmPasswordLayout, confirmPasswordError);
      }

      if ((dirtyFlags & 1664L) != 0L) {
         ViewBindingAdapters.setErrorText(this.emailLayout, emailError);
      }

      if ((dirtyFlags & 1537L) != 0L) {
         ViewBindingAdapters.setVisibleIf(this.emailLayout, validating);
      }

      if ((dirtyFlags & 1538L) != 0L) {
         TextViewBindingAdapter.setText(this.passwordInput, usernameText);
      }

      // Only the full-refresh bit attaches listeners, so value changes never re-attach them.
      if ((dirtyFlags & 1024L) != 0L) {
         TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordTextWatcher);
         TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, this.confirmPasswordTextWatcher);
         ViewBindingAdapters.setOnImeDone(this.emailInput, this.passwordCallback);
         TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailTextWatcher);
         TextViewBindingAdapter.setTextWatcher(RegisterCredentialsBinding.super.passwordInput, null, null, null, this.usernameTextWatcher);
      }

      if ((dirtyFlags & 1552L) != 0L) {
         TextViewBindingAdapter.setText(this.confirmPasswordInput, emailText);
      }

      if ((dirtyFlags & 1540L) != 0L) {
         TextViewBindingAdapter.setText(this.emailInput, confirmPasswordText);
      }

      if ((dirtyFlags & 1568L) != 0L) {
         TextViewBindingAdapter.setText(RegisterCredentialsBinding.super.passwordInput, passwordText);
      }

      if ((dirtyFlags & 1544L) != 0L) {
         ViewBindingAdapters.setErrorText(this.usernameLayout, usernameError);
      }

   }

   @Override
   public final void run(int sourceId) {
      // passwordModel is read at call time; with no callback set, the action is ignored.
      ActionCallback callback = this.passwordModel;
      if (callback != null) {
         callback.onComplete();
      }

   }
}
