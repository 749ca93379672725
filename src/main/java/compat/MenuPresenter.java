/*
 * Pairs a menu with the callback that MenuModel.close notifies; both fields are assigned from
 * outside.
 */
package compat;

import menu.MenuModel;
import menu.PresenterCallback;

public class MenuPresenter {
    public PresenterCallback callback;
    public MenuModel menu;
}
