/*
 * Holds two text settings, Users and CreateNewUsers, each reached through its own getter and
 * setter with no checks.
 */
package com.ixbebex.arya3.screens.positivePay.serverObjects.positivePayLoginResponse;

public class AdministrativeToolsUserManagement
{
    private String Users;

    private String CreateNewUsers;

    public String getUsers ()
    {
        return Users;
    }

    public void setUsers (String Users)
    {
        this.Users = Users;
    }

    public String getCreateNewUsers ()
    {
        return CreateNewUsers;
    }

    public void setCreateNewUsers (String CreateNewUsers)
    {
        this.CreateNewUsers = CreateNewUsers;
    }

    /**
     * Both values print as given, or as null when never set.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Users = "+Users+", CreateNewUsers = "+CreateNewUsers+"]";
    }
}
