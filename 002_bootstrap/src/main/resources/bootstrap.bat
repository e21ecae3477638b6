@echo off
rem Starts the UAB Bootstrap installed in this folder through the appassembler booter, which
rem reads its class path from etc\bootstrap.xml. The arguments are handed on: -UABHome=<folder>.
set BASEDIR=%~dp0..
set REPO=%BASEDIR%\repo
java -classpath "%BASEDIR%\etc";"%REPO%\*" -Dapp.name=bootstrap -Dapp.repo="%REPO%" -Dbasedir="%BASEDIR%" org.codehaus.mojo.appassembler.booter.AppassemblerBooter %*
